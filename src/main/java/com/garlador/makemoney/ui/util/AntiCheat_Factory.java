/*
 * Dagger factory that returns a new AntiCheat on every request; one stateless shared instance
 * serves all callers, and each path calls the no-argument constructor.
 */
package com.garlador.makemoney.ui.util;

import dagger.internal.Factory;

public final class AntiCheat_Factory implements Factory<AntiCheat> {
  private static final AntiCheat_Factory INSTANCE = new AntiCheat_Factory();

  @Override
  public AntiCheat get() {
    return provideInstance();
  }

  public static AntiCheat provideInstance() {
    return new AntiCheat();
  }

  public static AntiCheat_Factory create() {
    return INSTANCE;
  }

  public static AntiCheat newAntiCheat() {
    return new AntiCheat();
  }
}
