/*
 * Exposes the shared rule values to generated templates as protected fields, filled from the Rule
 * model when the template is constructed. When Rocker associates this template with an enclosing
 * RuleTemplate, __associate replaces all seven fields with the enclosing template's values, so the
 * outer rule's name, deps and visibility win over the inner model's.
 */
package com.uber.okbuck.template.core;

import com.fizzed.rocker.RockerTemplate;
import com.fizzed.rocker.runtime.DefaultRockerTemplate;

import java.util.Collection;

/**
 * Base template of every template. It copies the common rule values from its model into fields
 * that the templates read by name. A template rendered inside another RuleTemplate writes the
 * enclosing one's values instead, so a nested BuckRule or AndroidRule needs none of its own.
 */
public abstract class RuleTemplate extends DefaultRockerTemplate {

  protected String ruleType;
  protected String name;
  protected Collection deps;
  protected Collection visibility;
  protected Collection labels;
  protected Collection extraBuckOpts;
  protected boolean fileConfiguredVisibility;

  /**
   * Values are read once here; setter calls on the model after this point are not seen by the
   * template.
   */
  public RuleTemplate(Rule model) {
    super(model);
    this.ruleType = model.ruleType();
    this.name = model.name();
    this.deps = model.deps();
    this.visibility = model.visibility();
    this.labels = model.labels();
    this.extraBuckOpts = model.extraBuckOpts();
    this.fileConfiguredVisibility = model.fileConfiguredVisibility();
  }

  @Override
  protected void __associate(RockerTemplate template) {
    super.__associate(template);
    // Any other kind of enclosing template leaves the model's own values in place.
    if (template instanceof RuleTemplate) {
      RuleTemplate enclosing = (RuleTemplate) template;
      this.ruleType = enclosing.ruleType;
      this.name = enclosing.name;
      this.deps = enclosing.deps;
      this.visibility = enclosing.visibility;
      this.labels = enclosing.labels;
      this.extraBuckOpts = enclosing.extraBuckOpts;
      this.fileConfiguredVisibility = enclosing.fileConfiguredVisibility;
    }
  }
}
