/*
 * Contract for opening a data store and reading one column from the row with a given Id.
 */
package com.selbezo.OrigenDatos;

import java.util.ArrayList;

public interface IOrigenDatos {
  boolean constructor (String RutaAlmacenamiento, ArrayList Opciones);
  Object obtenerPartida (String NombrePartida, String NombreTabla, long Id);
  Boolean obtenerPartidaBoolean (String NombrePartida, String NombreTabla, long Id);
}
