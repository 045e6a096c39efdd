/*
 * Contract for adding a typed column with a default to a table.
 */
package com.selbezo.OrigenDatos;

public interface IOrigenDatosConfiguracion {
  boolean crearPartida (String NombreTabla, String NombrePartida, String TipoDato, String ValorPorDefecto);
}
