/*
 * Prints an error message to standard error after an "ERROR: " prefix.
 */
package com.selbezo.Utilidades;

public class GestorLog {

  public static void mostrarERROR (String Mensaje) {
    System.err.println("ERROR: " + Mensaje);
  }
}
