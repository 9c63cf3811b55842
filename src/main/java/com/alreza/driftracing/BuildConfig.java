package com.alreza.driftracing;

public final class BuildConfig {
  public static final boolean DEBUG = true;
}
