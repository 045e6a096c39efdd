/*
 * Tests the CloudScape data source against in-memory Derby databases, with a separate database
 * name per test. abrir sends standard error into Errores so tests can check logged errors, opens
 * the source, opens a direct connection and creates Fichas. ejecutar runs parameterized setup SQL
 * on that direct connection.
 */
package com.selbezo.OrigenDatos.CloudScape;

import com.selbezo.Motor.GestorPrincipal;
import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.*;

public class CloudScapeTest {
  ByteArrayOutputStream Errores = new ByteArrayOutputStream();
  CloudScape Origen = new CloudScape(new GestorPrincipal());
  Connection Conexion;

  void abrir (String Base, String Columnas) throws Exception {
    // Redirecting before constructor runs makes any error it logs land in Errores.
    System.setErr(new PrintStream(Errores));
    assertTrue(Origen.constructor("memory:" + Base, new ArrayList(Arrays.asList("create=true"))));
    Conexion = DriverManager.getConnection("jdbc:derby:memory:" + Base);
    ejecutar("CREATE TABLE Fichas (Id BIGINT PRIMARY KEY" + Columnas + ")");
  }

  void ejecutar (String Sql, Object... Valores) throws Exception {
    PreparedStatement Sentencia = Conexion.prepareStatement(Sql);
    for (int I = 0; I < Valores.length; I++)
      Sentencia.setObject(I + 1, Valores[I]);
    Sentencia.execute();
  }

  @Test public void abre () throws Exception {
    abrir("abrir", "");
    assertTrue(Origen.constructor("jdbc:derby:memory:abrir", null));
    // Without create=true the database does not exist, so constructor returns false and logs the
    // error.
    assertFalse(Origen.constructor("memory:nada", null));
    assertTrue(Errores.toString().startsWith("ERROR: OrigenDatos.CloudScape::constructor::"));
  }

  @Test public void obtenerPartidaBoolean () throws Exception {
    abrir("logico", ", Activo INTEGER");
    // In this table Activo is an integer: -1 reads as true, 1 reads as false, and Id 3 has no row
    // so the result is null.
    ejecutar("INSERT INTO Fichas VALUES (?, ?), (?, ?)", 1, -1, 2, 1);
    assertEquals(true, Origen.obtenerPartidaBoolean("Activo", "Fichas", 1));
    assertEquals(false, Origen.obtenerPartidaBoolean("Activo", "Fichas", 2));
    assertNull(Origen.obtenerPartidaBoolean("Activo", "Fichas", 3));
  }

  @Test public void crearPartida () throws Exception {
    abrir("crear", "");
    assertTrue(Origen.crearPartida("Fichas", "Activo", "Logico", "TRUE"));
    assertTrue(Origen.crearPartida("Fichas", "Nombre", "Cadena", "sin nombre"));
    // Medida gets no DEFAULT because its default text is empty.
    assertTrue(Origen.crearPartida("Fichas", "Medida", "Doble", ""));
    // Only Id and Medida are given, so Activo and Nombre take the defaults from crearPartida.
    ejecutar("INSERT INTO Fichas (Id, Medida) VALUES (?, ?)", 1, 2.5);
    assertEquals(true, Origen.obtenerPartida("Activo", "Fichas", 1));
    assertEquals("sin nombre", Origen.obtenerPartida("Nombre", "Fichas", 1));
    assertEquals(2.5, Origen.obtenerPartida("Medida", "Fichas", 1));
    // The table Nada does not exist, so the ALTER fails and crearPartida logs the error and
    // returns false.
    assertFalse(Origen.crearPartida("Nada", "Activo", "Logico", "TRUE"));
    assertTrue(Errores.toString().contains("::crearPartida::"));
  }

  @Test public void obtenerPartida () throws Exception {
    abrir("estados", ", Letra VARCHAR(1)");
    ejecutar("CREATE TABLE Estados (Id BIGINT PRIMARY KEY, Visible VARCHAR(1), Oculto VARCHAR(1))");
    ejecutar("INSERT INTO Estados VALUES (?, ?, ?)", 1, "1", "0");
    ejecutar("INSERT INTO Fichas VALUES (?, ?)", 1, "1");
    // In Estados, named in any case, the VARCHAR values "1" and "0" come back as "true" and
    // "false", while "1" in Fichas stays "1".
    assertEquals("true", Origen.obtenerPartida("Visible", "estados", 1));
    assertEquals("false", Origen.obtenerPartida("Oculto", "Estados", 1));
    assertEquals(1L, Origen.obtenerPartida("Id", "Estados", 1));
    assertEquals("1", Origen.obtenerPartida("Letra", "Fichas", 1));
    // A missing table makes the query fail, which gives null and logs an error.
    assertNull(Origen.obtenerPartida("Letra", "Nada", 1));
    assertTrue(Errores.toString().contains("::establecerPartidaCOMUN::"));
  }
}
