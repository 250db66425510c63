/*
 * Builds the text of an instrumentation test rule that refers to an instrumentation APK rule by
 * name. The model holds that one value, set through template(...) or its setter. buildTemplate()
 * wraps it in a Template that copies the value and renders it between two fixed pieces inside a
 * BuckRule body. The fixed pieces are read as UTF-8 bytes from the nested PlainText class when
 * Template is first initialized.
 */
package com.uber.okbuck.template.android;

import com.fizzed.rocker.ContentType;
import com.fizzed.rocker.RenderingException;
import com.fizzed.rocker.runtime.DefaultRockerTemplate;
import com.fizzed.rocker.runtime.PlainTextUnloadedClassLoader;
import com.uber.okbuck.template.core.Rule;

import java.io.IOException;

/**
 * A rule generated for instrumentation tests run
 */
public class InstrumentationTestRule extends Rule {

    public static ContentType getContentType() {
        return ContentType.RAW;
    }

    public static String getTemplateName() {
        return "InstrumentationTestRule.rocker.raw";
    }

    public static String getTemplatePackageName() {
        return "com.uber.okbuck.template.android";
    }

    public static String getHeaderHash() {
        return "1125551690";
    }

    public static String[] getArgumentNames() {
        return new String[] { "instrumentationApkRuleName" };
    }

    private String instrumentationApkRuleName;

    public InstrumentationTestRule instrumentationApkRuleName(String instrumentationApkRuleName) {
        this.instrumentationApkRuleName = instrumentationApkRuleName;
        return this;
    }

    public String instrumentationApkRuleName() {
        return this.instrumentationApkRuleName;
    }

    /**
     * Static factory; the setter returns this, so it can be chained.
     */
    public static InstrumentationTestRule template(String instrumentationApkRuleName) {
        return new InstrumentationTestRule()
            .instrumentationApkRuleName(instrumentationApkRuleName);
    }

    @Override
    protected DefaultRockerTemplate buildTemplate() throws RenderingException {
        // The value is copied into the Template's final field here, so changing the model
        // afterwards does not alter this template.
        return new com.uber.okbuck.template.android.InstrumentationTestRule.Template(this);
    }

    public static class Template extends com.uber.okbuck.template.core.RuleTemplate {

        protected final String instrumentationApkRuleName;

        public Template(InstrumentationTestRule model) {
            super(model);
            __internal.setCharset("UTF-8");
            __internal.setContentType(InstrumentationTestRule.getContentType());
            __internal.setTemplateName(InstrumentationTestRule.getTemplateName());
            __internal.setTemplatePackageName(InstrumentationTestRule.getTemplatePackageName());
            this.instrumentationApkRuleName = model.instrumentationApkRuleName();
        }

        @Override
        protected void __doRender() throws IOException, RenderingException {
            __internal.aboutToExecutePosInTemplate(2, 1);
            // For instrumentationApkRuleName "app_instrumentation", the body renders as apk =
            // ":app_instrumentation", followed by the fixed labels list, each line indented four
            // spaces. That body is then rendered inside the BuckRule template.
            __internal.renderValue(com.uber.okbuck.template.base.BuckRule.template().__body(() -> {
                __internal.aboutToExecutePosInTemplate(2, 56);
                __internal.writeValue(PLAIN_TEXT_0_0);
                __internal.aboutToExecutePosInTemplate(3, 13);
                __internal.renderValue(this.instrumentationApkRuleName, false);
                __internal.aboutToExecutePosInTemplate(3, 40);
                __internal.writeValue(PLAIN_TEXT_1_0);
                __internal.aboutToExecutePosInTemplate(2, 1);
            }), false);
        }

        private static final byte[] PLAIN_TEXT_0_0;
        private static final byte[] PLAIN_TEXT_1_0;

        static {
            // The nested class is found by its binary name, and the names passed to tryGet must
            // match the fields declared in PlainText, so both must change together.
            PlainTextUnloadedClassLoader cl = PlainTextUnloadedClassLoader.tryLoad(InstrumentationTestRule.class.getClassLoader(), InstrumentationTestRule.class.getName() + "$PlainText", "UTF-8");
            PLAIN_TEXT_0_0 = cl.tryGet("PLAIN_TEXT_0_0");
            PLAIN_TEXT_1_0 = cl.tryGet("PLAIN_TEXT_1_0");
        }
    }

    private static class PlainText {

        private static final String PLAIN_TEXT_0_0 = "    apk = \":";
        /**
         * The labels list is fixed text, so every rule rendered through this class carries the
         * same five labels.
         */
        private static final String PLAIN_TEXT_1_0 = "\",\n    labels = [\"ui\", \"android\", \"device\", \"espresso\", \"instrumentation\"],\n";
    }
}
