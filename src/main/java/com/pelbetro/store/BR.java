package com.pelbetro.store;

/**
 * This class declares no members, so any field referenced on it fails to compile.
 */
public class BR {}
