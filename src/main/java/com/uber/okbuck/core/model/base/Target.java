package com.uber.okbuck.core.model.base;

/**
 * A target of the build that a JvmPlugin can come from.
 */
public class Target {}
