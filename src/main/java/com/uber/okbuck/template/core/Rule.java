/*
 * Carries the per-rule values a template renders, set through fluent setters that each store the
 * argument and return the same Rule so calls chain, with a same-named getter returning it.
 * RuleTemplate copies every value out in its constructor, so all setters must run before that
 * template is created. The static helpers let templates skip empty values and print collections in
 * a fixed order.
 */
package com.uber.okbuck.template.core;

import com.fizzed.rocker.runtime.DefaultRockerModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Base model of every template. It holds the common rule values that RuleTemplate hands to the
 * templates, and the helpers valid() and sorted() that the templates call.
 */
public class Rule extends DefaultRockerModel {

  private String ruleType;
  private String name;
  /**
   * Raw collections are stored by reference, not copied, so later changes by the caller show
   * through the getter.
   */
  private Collection deps;
  private Collection visibility;
  private Collection labels;
  private Collection extraBuckOpts;
  private boolean fileConfiguredVisibility;

  public Rule ruleType(String ruleType) {
    this.ruleType = ruleType;
    return this;
  }

  public String ruleType() {
    return this.ruleType;
  }

  public Rule name(String name) {
    this.name = name;
    return this;
  }

  public String name() {
    return this.name;
  }

  public Rule deps(Collection deps) {
    this.deps = deps;
    return this;
  }

  public Collection deps() {
    return this.deps;
  }

  public Rule visibility(Collection visibility) {
    this.visibility = visibility;
    return this;
  }

  public Collection visibility() {
    return this.visibility;
  }

  public Rule labels(Collection labels) {
    this.labels = labels;
    return this;
  }

  public Collection labels() {
    return this.labels;
  }

  public Rule extraBuckOpts(Collection extraBuckOpts) {
    this.extraBuckOpts = extraBuckOpts;
    return this;
  }

  public Collection extraBuckOpts() {
    return this.extraBuckOpts;
  }

  public Rule fileConfiguredVisibility(boolean fileConfiguredVisibility) {
    this.fileConfiguredVisibility = fileConfiguredVisibility;
    return this;
  }

  public boolean fileConfiguredVisibility() {
    return this.fileConfiguredVisibility;
  }

  /**
   * False for null and for an empty String, Collection or Map; true for anything else.
   */
  public static boolean valid(Object value) {
    // Without this check null would fall through every instanceof test to the final true.
    if (value == null) {
      return false;
    }
    if (value instanceof String) {
      return !((String) value).isEmpty();
    }
    if (value instanceof Collection) {
      return !((Collection) value).isEmpty();
    }
    if (value instanceof Map) {
      return !((Map) value).isEmpty();
    }
    // So valid(0) and valid(false) both return true.
    return true;
  }

  /**
   * The elements in natural order, in a new list. The argument is left unchanged.
   */
  public static Collection sorted(Collection values) {
    // Copying lets unmodifiable inputs be sorted; elements must be mutually Comparable or the sort
    // throws ClassCastException. For example, [":b", ":a"] comes back as [":a", ":b"].
    List copy = new ArrayList(values);
    Collections.sort(copy);
    return copy;
  }
}
