package com.pelbetro.store;

public final class BuildConfig {}
