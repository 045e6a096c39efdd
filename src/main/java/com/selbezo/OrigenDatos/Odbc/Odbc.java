/*
 * Holds the JDBC logic shared by data sources, while each subclass sets the driver class and
 * supplies type names, default-value text and error reporting. constructor loads the driver and
 * opens the connection that all later calls use, so it must run first. crearPartida alters a table
 * and, only on success, records the column's type in the shared GestorConfiguracion.
 * obtenerPartida runs a one-row query and keeps the result in RecordSet, and then reads the column
 * from it.
 */
package com.selbezo.OrigenDatos.Odbc;

import com.selbezo.Motor.GestorConfiguracion;
import com.selbezo.Motor.GestorPrincipal;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Properties;

/**
 * <p>Title: Odbc</p>
 * <p>Description: Acceso JDBC comun a los origenes de datos</p>
 */

public abstract class Odbc {
  public static final String TABLA_ESTADOS = "Estados";
  /**
   * Must be set before constructor runs, because Class.forName needs the driver class name.
   */
  protected String ClaseACargar;
  protected Connection Conexion;
  protected ResultSet RecordSet;
  protected boolean esRegistroEstados;
  protected GestorConfiguracion gestorConfig;

  public Odbc(GestorPrincipal gp) {
    gestorConfig = gp.getGestorConfiguracion();
  }

  // Cada opcion "nombre=valor" es una propiedad de la conexion; los fallos se lanzan
  public boolean constructor (String RutaAlmacenamiento, ArrayList Opciones) throws Exception {
    Class.forName(ClaseACargar);
    Properties Propiedades = new Properties();
    if (Opciones != null)
      for (Object Opcion : Opciones) {
        // The limit of 2 keeps later '=' signs in the value, so "a=b=c" gives key a and value
        // "b=c". An option with no '=' gives one element, and Par[1] then throws.
        String[] Par = Opcion.toString().split("=", 2);
        Propiedades.setProperty(Par[0], Par[1]);
      }
    Conexion = DriverManager.getConnection(RutaAlmacenamiento, Propiedades);
    return true;
  }

  public boolean crearPartida (String NombreTabla, String NombrePartida, String TipoDato, String ValorPorDefecto) {
    try (Statement Sentencia = Conexion.createStatement()) {
      String Valor = dameValorPorDefecto(TipoDato, ValorPorDefecto);
      // An empty default text adds no DEFAULT clause, so the column then defaults to null.
      Sentencia.executeUpdate("ALTER TABLE " + NombreTabla + " ADD COLUMN " + NombrePartida + " "
          + dameCadenaParaTipoDeDato(TipoDato) + (Valor.length() > 0 ? " DEFAULT " + Valor : ""));
      // This runs only after the ALTER succeeds, so a failed column leaves no config entry.
      gestorConfig.ponerEntrada(NombrePartida, TipoDato);
      return true;
    }catch (Exception Ex) {
      mostrarError("crearPartida", Ex.toString());
      return false;
    }
  }

  public Object obtenerPartida (String NombrePartida, String NombreTabla, long Id) {
    if (establecerPartidaCOMUN(NombrePartida, NombreTabla, Id) == false)
      return null;
    return obtenerPartidaDelRecordSet(NombrePartida, RecordSet);
  }

  protected boolean establecerPartidaCOMUN (String NombrePartida, String NombreTabla, long Id) {
    try {
      // True for the Estados table in any letter case, such as "estados".
      esRegistroEstados = NombreTabla.compareToIgnoreCase(TABLA_ESTADOS) == 0;
      // The cursor is scrollable so that first() is allowed on the result.
      PreparedStatement Consulta = Conexion.prepareStatement("SELECT " + NombrePartida + " FROM " + NombreTabla
          + " WHERE Id = ?", ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
      Consulta.setLong(1, Id);
      RecordSet = Consulta.executeQuery();
      // Returns false when no row has this Id, and obtenerPartida then returns null.
      return RecordSet.first();
    }catch (Exception Ex) {
      mostrarError("establecerPartidaCOMUN", Ex.toString());
      return false;
    }
  }

  protected Object obtenerPartidaDelRecordSet (String NombrePartida, ResultSet Rs) {
    try {
      return Rs.getObject(NombrePartida);
    }catch (Exception Ex) {
      mostrarError("obtenerPartidaDelRecordSet", Ex.toString());
      return null;
    }
  }

  protected abstract String dameCadenaParaTipoDeDato (String TipoDato);
  protected abstract String dameValorPorDefecto (String TipoDato, String ValorPorDefecto);
  protected abstract void mostrarError (String Funcion, String Motivo);
}
