/*
 * Adapts the parent ODBC data source to an embedded Derby database and overrides only what
 * differs. The constructor turns a bare storage path into a Derby JDBC URL, and the helpers map
 * generic type names to Derby column types. Logical values are stored as integers, with -1 read
 * back as true. Field reads try these Derby-specific conversions first and fall back to the
 * parent's reader when they return null.
 */
package com.selbezo.OrigenDatos.CloudScape;

import com.selbezo.Motor.GestorPrincipal;
import com.selbezo.OrigenDatos.IOrigenDatos;
import com.selbezo.OrigenDatos.IOrigenDatosConfiguracion;
import com.selbezo.OrigenDatos.Odbc.Odbc;
import com.selbezo.Utilidades.GestorLog;

import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.Types;
import java.util.ArrayList;

/**
 * <p>Title: CloudScape</p>
 * <p>Description: Acceso al motor de base de datos CloudScape</p>
 */

public class CloudScape extends Odbc implements IOrigenDatos, IOrigenDatosConfiguracion{

    public CloudScape(GestorPrincipal gp) {
      super(gp);
      ClaseACargar = "org.apache.derby.jdbc.EmbeddedDriver";
    }

  public boolean constructor (String RutaAlmacenamiento, ArrayList Opciones) {
    try {
      // A path without a jdbc: marker gets the Derby prefix, so data/bd becomes
      // jdbc:derby:data/bd, while a full URL passes unchanged; a null path throws and returns
      // false.
      if (RutaAlmacenamiento.indexOf("jdbc:") == -1)
        RutaAlmacenamiento = "jdbc:derby:" + RutaAlmacenamiento;
      super.constructor(RutaAlmacenamiento, Opciones);
      return true;
    }catch (Exception Ex) {
      mostrarError("constructor", Ex.toString());
      return false;
    }
  }

  // Los valores logicos se guardan como INTEGER: -1 es verdadero y 0 es falso
  protected String dameCadenaParaTipoDeDato (String TipoDato) {
    try {
      if (TipoDato.compareToIgnoreCase("Doble") == 0)
        return "DOUBLE PRECISION";
      // Logical and integer types share INTEGER, and any other name, or a null one, falls back to
      // VARCHAR(255).
      if (TipoDato.compareToIgnoreCase("Logico") == 0)
        return "INTEGER";
      if (TipoDato.compareToIgnoreCase("Entero") == 0)
        return "INTEGER";
      return "VARCHAR(255)";
    }catch (Exception Ex) {
      return "VARCHAR(255)";
    }
  }
  protected String dameValorPorDefecto (String TipoDato, String ValorPorDefecto) {
    try {
      if (ValorPorDefecto == null)
        ValorPorDefecto = "";
      // Only TRUE or -1, in any case, give -1, and anything else, including a null default, gives
      // 0; text defaults are quoted, so abc becomes 'abc' and null becomes ''.
      if (TipoDato.compareToIgnoreCase("Logico") == 0)
        return ValorPorDefecto.compareToIgnoreCase ("TRUE") == 0 || ValorPorDefecto.compareToIgnoreCase ("-1") == 0 ? "-1" : "0";
      if (TipoDato.compareToIgnoreCase("CADENA") == 0)
        return "'" + ValorPorDefecto + "'";
      return ValorPorDefecto;
    }catch (Exception Ex) {
      return ValorPorDefecto;
    }
  }

  public Boolean obtenerPartidaBoolean (String NombrePartida, String NombreTabla, long Id) {
    try {
      if (establecerPartidaCOMUN (NombrePartida, NombreTabla, Id) == false)
        return null;
      RecordSet.first();
      try {
        // Reloads the current row so recent writes are seen; if the cursor rejects this, the error
        // is ignored and the cached row is used.
        RecordSet.refreshRow();
        RecordSet.first();
      }catch (Exception E) {}
      return RecordSet.getInt (NombrePartida) == -1;
    }catch (Exception Ex) {
      mostrarError("obtenerPartidaBoolean ", Ex.toString());
      return null;
    }
  }

  protected Object obtenerPartidaRecorSetPosicion (String NombrePartida, ResultSetMetaData Estructura, int I, ResultSet Rs) {
    try {
      // Configured Logico fields read -1 as true; in the state record, one-character VARCHAR
      // columns return the strings true or false instead.
      if (esRegistroEstados == false) {
        if (gestorConfig.getEntrada (NombrePartida) != null && gestorConfig.getEntrada(NombrePartida).getTipoDato().compareToIgnoreCase("Logico") == 0)
          return Rs.getInt (NombrePartida) == -1;
      }else {
        switch (Estructura.getColumnType(I)) {
          case Types.VARCHAR: {
            if (Estructura.getPrecision (I) == 1) {
              if (Rs.getBoolean(NombrePartida))
                return "true";
              else
                return "false";
            }
            break;}
        }
      }
      return null;
    }catch (Exception Ex) {
      mostrarError("obtenerPartidaRecorSetPosicion ", Ex.toString());
      return null;
    }
  }

  protected Object obtenerPartidaDelRecordSet (String NombrePartida, ResultSet Rs) {
    try {
      Object Res = null;
      ResultSetMetaData Estructura = RecordSet.getMetaData();
      for (int I = 1; I <= Estructura.getColumnCount(); I++) {
        // Labels match ignoring case, and a null conversion keeps searching, so an unconverted or
        // unmatched field goes to the parent's reader.
        if (Estructura.getColumnLabel(I).compareToIgnoreCase(NombrePartida) == 0) {
          Res = obtenerPartidaRecorSetPosicion (NombrePartida, Estructura, I, Rs);
          if (Res != null)
            return Res;
        }
      }
      return super.obtenerPartidaDelRecordSet(NombrePartida, Rs);
    }catch (Exception Ex) {
      mostrarError("obtenerPartidaDelRecordSet ", Ex.toString());
      return null;
    }
  }

  protected void mostrarError (String Funcion, String Motivo) {
    GestorLog.mostrarERROR("OrigenDatos.CloudScape::" + Funcion + "::" + Motivo);
  }
}
