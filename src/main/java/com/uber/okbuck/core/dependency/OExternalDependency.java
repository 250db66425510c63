package com.uber.okbuck.core.dependency;

/**
 * An external dependency that a JvmPlugin can come from.
 */
public class OExternalDependency {}
