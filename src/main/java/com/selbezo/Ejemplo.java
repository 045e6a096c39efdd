/*
 * Creates a Derby database at the path in the first argument and adds two columns with defaults
 * through the CloudScape data source. It then inserts two rows over its own connection and prints
 * three lookups.
 */
package com.selbezo;

import com.selbezo.Motor.GestorPrincipal;
import com.selbezo.OrigenDatos.CloudScape.CloudScape;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.util.ArrayList;
import java.util.Arrays;

// Hace de motor sobre una base nueva en Args[0]
public class Ejemplo {

  public static void main (String[] Args) throws Exception {
    CloudScape Origen = new CloudScape(new GestorPrincipal());
    Origen.constructor(Args[0], new ArrayList(Arrays.asList("create=true")));
    // Opens a direct connection to the same database, adding the Derby URL prefix to the bare
    // path.
    Connection Conexion = DriverManager.getConnection("jdbc:derby:" + Args[0]);
    Conexion.createStatement().execute("CREATE TABLE Fichas (Id BIGINT PRIMARY KEY)");
    // The table must exist before this, because crearPartida only adds columns to an existing
    // table.
    Origen.crearPartida("Fichas", "Activo", "Logico", "TRUE");
    Origen.crearPartida("Fichas", "Nombre", "Cadena", "sin nombre");
    // The first row takes both column defaults. The second row sets Id 2, Activo 0 and Nombre Ana,
    // with values in the order the columns were added.
    PreparedStatement Sentencia = Conexion.prepareStatement("INSERT INTO Fichas VALUES (?, DEFAULT, DEFAULT), (?, ?, ?)");
    Sentencia.setLong(1, 1);
    Sentencia.setLong(2, 2);
    Sentencia.setInt(3, 0);
    Sentencia.setString(4, "Ana");
    Sentencia.execute();
    // Id 3 has no row, so this pass reads the missing-row case.
    for (long Id = 1; Id <= 3; Id++)
      System.out.println(Origen.obtenerPartidaBoolean("Activo", "Fichas", Id) + " " + Origen.obtenerPartida("Nombre", "Fichas", Id));
  }
}
