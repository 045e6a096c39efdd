/*
 * Owns one GestorConfiguracion and hands it to the data sources that record column types.
 */
package com.selbezo.Motor;

// Gestor principal del motor

public class GestorPrincipal {
  private GestorConfiguracion gestorConfig = new GestorConfiguracion();

  public GestorConfiguracion getGestorConfiguracion () {
    return gestorConfig;
  }
}
