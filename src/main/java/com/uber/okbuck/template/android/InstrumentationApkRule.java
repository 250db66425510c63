/*
 * Builds the text of an instrumentation APK rule from a manifest path and the name of the main APK
 * rule, using the Rocker template runtime. A model is filled through template(...) or the fluent
 * setters, and buildTemplate() turns it into a Template that copies both values at construction.
 * In __doRender the Template writes fixed text around the two values inside the body of a BuckRule
 * template. The fixed pieces are string constants in PlainText, read once as UTF-8 bytes when
 * Template is initialized.
 */
package com.uber.okbuck.template.android;

import com.fizzed.rocker.ContentType;
import com.fizzed.rocker.RenderingException;
import com.fizzed.rocker.runtime.DefaultRockerTemplate;
import com.fizzed.rocker.runtime.PlainTextUnloadedClassLoader;
import com.uber.okbuck.template.core.Rule;

import java.io.IOException;

/**
 * A rule generated for instrumentation apk.
 */
public class InstrumentationApkRule extends Rule {

    public static ContentType getContentType() {
        return ContentType.RAW;
    }

    public static String getTemplateName() {
        return "InstrumentationApkRule.rocker.raw";
    }

    public static String getTemplatePackageName() {
        return "com.uber.okbuck.template.android";
    }

    public static String getHeaderHash() {
        return "2023223088";
    }

    /**
     * Names are in the same order as the parameters of template(manifest, mainApkRuleName).
     */
    public static String[] getArgumentNames() {
        return new String[] { "manifest", "mainApkRuleName" };
    }

    private String manifest;
    private String mainApkRuleName;

    public InstrumentationApkRule manifest(String manifest) {
        this.manifest = manifest;
        return this;
    }

    public String manifest() {
        return this.manifest;
    }

    public InstrumentationApkRule mainApkRuleName(String mainApkRuleName) {
        this.mainApkRuleName = mainApkRuleName;
        return this;
    }

    public String mainApkRuleName() {
        return this.mainApkRuleName;
    }

    /**
     * Each setter returns this, so the calls chain; values are stored as given, null included.
     */
    public static InstrumentationApkRule template(String manifest, String mainApkRuleName) {
        return new InstrumentationApkRule()
            .manifest(manifest)
            .mainApkRuleName(mainApkRuleName);
    }

    @Override
    protected DefaultRockerTemplate buildTemplate() throws RenderingException {
        // The new Template copies both values now, so setter calls made on this model afterwards
        // do not reach a template already built.
        return new com.uber.okbuck.template.android.InstrumentationApkRule.Template(this);
    }

    public static class Template extends com.uber.okbuck.template.core.RuleTemplate {

        protected final String manifest;
        protected final String mainApkRuleName;

        public Template(InstrumentationApkRule model) {
            super(model);
            __internal.setCharset("UTF-8");
            __internal.setContentType(InstrumentationApkRule.getContentType());
            __internal.setTemplateName(InstrumentationApkRule.getTemplateName());
            __internal.setTemplatePackageName(InstrumentationApkRule.getTemplatePackageName());
            this.manifest = model.manifest();
            this.mainApkRuleName = model.mainApkRuleName();
        }

        @Override
        protected void __doRender() throws IOException, RenderingException {
            __internal.aboutToExecutePosInTemplate(2, 1);
            // The lambda's output becomes the body of a BuckRule template, and the combined result
            // is rendered as one value. For manifest "AndroidManifest.xml" and mainApkRuleName
            // "app", the body is manifest = "AndroidManifest.xml", dex_tool = "d8", apk = ":app",
            // each on its own line indented four spaces.
            __internal.renderValue(com.uber.okbuck.template.base.BuckRule.template().__body(() -> {
                // Each position call records a template line and column, so a failure in the step
                // that follows can be reported at that place.
                __internal.aboutToExecutePosInTemplate(2, 56);
                __internal.writeValue(PLAIN_TEXT_0_0);
                __internal.aboutToExecutePosInTemplate(3, 17);
                __internal.renderValue(this.manifest, false);
                __internal.aboutToExecutePosInTemplate(3, 26);
                __internal.writeValue(PLAIN_TEXT_1_0);
                __internal.aboutToExecutePosInTemplate(5, 13);
                __internal.renderValue(this.mainApkRuleName, false);
                __internal.aboutToExecutePosInTemplate(5, 29);
                __internal.writeValue(PLAIN_TEXT_2_0);
                __internal.aboutToExecutePosInTemplate(2, 1);
            }), false);
        }

        private static final byte[] PLAIN_TEXT_0_0;
        private static final byte[] PLAIN_TEXT_1_0;
        private static final byte[] PLAIN_TEXT_2_0;

        static {
            // The lookup uses the binary name of the nested PlainText class, and each tryGet name
            // must match a field there, so renaming either side breaks this initializer.
            PlainTextUnloadedClassLoader cl = PlainTextUnloadedClassLoader.tryLoad(InstrumentationApkRule.class.getClassLoader(), InstrumentationApkRule.class.getName() + "$PlainText", "UTF-8");
            PLAIN_TEXT_0_0 = cl.tryGet("PLAIN_TEXT_0_0");
            PLAIN_TEXT_1_0 = cl.tryGet("PLAIN_TEXT_1_0");
            PLAIN_TEXT_2_0 = cl.tryGet("PLAIN_TEXT_2_0");
        }
    }

    private static class PlainText {

        private static final String PLAIN_TEXT_0_0 = "    manifest = \"";
        /**
         * The colon put before the main APK rule name makes apk point to a target in the same
         * build file.
         */
        private static final String PLAIN_TEXT_1_0 = "\",\n    dex_tool = \"d8\",\n    apk = \":";
        private static final String PLAIN_TEXT_2_0 = "\",\n";
    }
}
