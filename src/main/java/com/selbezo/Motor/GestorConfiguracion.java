package com.selbezo.Motor;

import java.util.TreeMap;

// Tipo de dato configurado de cada partida, por su nombre sin distinguir mayusculas

public class GestorConfiguracion {
  /**
   * Keys ignore case, so "Activo" and "ACTIVO" share one entry.
   */
  private TreeMap<String, Entrada> Entradas = new TreeMap<String, Entrada>(String.CASE_INSENSITIVE_ORDER);

  public static class Entrada {
    private String TipoDato;

    public String getTipoDato () {
      return TipoDato;
    }
  }

  /**
   * Null for a partida that was never configured.
   */
  public Entrada getEntrada (String NombrePartida) {
    return Entradas.get(NombrePartida);
  }

  /**
   * A later call for the same name, in any case, replaces the earlier type.
   */
  public void ponerEntrada (String NombrePartida, String TipoDato) {
    Entrada Nueva = new Entrada();
    Nueva.TipoDato = TipoDato;
    Entradas.put(NombrePartida, Nueva);
  }
}
