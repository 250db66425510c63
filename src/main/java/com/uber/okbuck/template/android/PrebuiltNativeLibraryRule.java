/*
 * Renders the native_libs entry of a prebuilt native library rule. A PrebuiltNativeLibraryRule
 * holds one string, and its Template copies that string when built. __doRender hands BuckRule's
 * template a body that writes a single native_libs = "…", line. All other text in this template's
 * output comes from rendering BuckRule.
 */
package com.uber.okbuck.template.android;

import com.fizzed.rocker.ContentType;
import com.fizzed.rocker.RenderingException;
import com.fizzed.rocker.runtime.DefaultRockerTemplate;
import com.fizzed.rocker.runtime.PlainTextUnloadedClassLoader;
import com.uber.okbuck.template.base.BuckRule;
import com.uber.okbuck.template.core.Rule;
import com.uber.okbuck.template.core.RuleTemplate;

import java.io.IOException;

public class PrebuiltNativeLibraryRule extends Rule {

    /**
     * Written verbatim between quotes; no valid check guards it, so the line is rendered even when
     * the value is unset.
     */
    private String nativeLibs;

    public static ContentType getContentType() {
        return ContentType.RAW;
    }

    public static String getTemplateName() {
        return "PrebuiltNativeLibraryRule.rocker.raw";
    }

    public static String getTemplatePackageName() {
        return "com.uber.okbuck.template.android";
    }

    public static String getHeaderHash() {
        return "1605439130";
    }

    public static String[] getArgumentNames() {
        return new String[]{"nativeLibs"};
    }

    public PrebuiltNativeLibraryRule nativeLibs(String nativeLibs) {
        this.nativeLibs = nativeLibs;
        return this;
    }

    public String nativeLibs() {
        return nativeLibs;
    }

    /**
     * The same as new PrebuiltNativeLibraryRule().nativeLibs(nativeLibs).
     */
    public static PrebuiltNativeLibraryRule template(String nativeLibs) {
        return new PrebuiltNativeLibraryRule()
            .nativeLibs(nativeLibs);
    }

    protected DefaultRockerTemplate buildTemplate() throws RenderingException {
        return new Template(this);
    }

    /**
     * PLAIN_TEXT_0_0 indents the key four spaces; PLAIN_TEXT_1_0 closes the quote, adds a comma
     * and ends the line.
     */
    private static class PlainText {
        private final static String PLAIN_TEXT_0_0 = "    native_libs = \"";
        private final static String PLAIN_TEXT_1_0 = "\",\n";
    }

    public static class Template extends RuleTemplate {
        private static final byte[] PLAIN_TEXT_0_0;
        private static final byte[] PLAIN_TEXT_1_0;

        protected final String nativeLibs;

        // Reads the PlainText constants as UTF-8 bytes without keeping that class loaded
        static {
            PlainTextUnloadedClassLoader loader = PlainTextUnloadedClassLoader.tryLoad(PrebuiltNativeLibraryRule.class
                    .getClassLoader(), PrebuiltNativeLibraryRule.class.getName() + "$PlainText", "UTF-8");
            PLAIN_TEXT_0_0 = loader.tryGet("PLAIN_TEXT_0_0");
            PLAIN_TEXT_1_0 = loader.tryGet("PLAIN_TEXT_1_0");
        }

        /**
         * Copies nativeLibs once, so later setter calls on the model do not reach this Template.
         */
        public Template(PrebuiltNativeLibraryRule model) {
            super(model);
            __internal.setCharset("UTF-8");
            __internal.setContentType(PrebuiltNativeLibraryRule.getContentType());
            __internal.setTemplateName(PrebuiltNativeLibraryRule.getTemplateName());
            __internal.setTemplatePackageName(PrebuiltNativeLibraryRule.getTemplatePackageName());
            this.nativeLibs = model.nativeLibs();
        }

        @Override
        protected void __doRender() throws IOException, RenderingException {
            __internal.aboutToExecutePosInTemplate(2, 1);
            // The lambda is handed to BuckRule as its body rather than run here; its writes still
            // go through this template's __internal, and the BuckRule result is rendered as one
            // value. For example, nativeLibs lib/jni yields the body line native_libs = "lib/jni",
            // indented four spaces.
            __internal.renderValue(BuckRule.template().__body(() -> {
                __internal.aboutToExecutePosInTemplate(2, 56);
                __internal.writeValue(PLAIN_TEXT_0_0);
                __internal.aboutToExecutePosInTemplate(3, 20);
                __internal.renderValue(nativeLibs, false);
                __internal.aboutToExecutePosInTemplate(3, 31);
                __internal.writeValue(PLAIN_TEXT_1_0);
                __internal.aboutToExecutePosInTemplate(2, 1);
            }), false);
        }
    }
}
