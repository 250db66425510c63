/*
 * Builds the text of a keystore rule from five values: a name, the keystore file, its password, a
 * key alias and the key password. The model is filled through template(...) or the fluent setters.
 * buildTemplate() hands back a Template that copies all five values at construction. __doRender
 * writes the whole rule itself rather than a BuckRule body: first the inherited ruleType, then
 * each value in quotes between fixed pieces taken from PlainText. Those pieces are loaded as UTF-8
 * bytes once, when Template is initialized.
 */
package com.uber.okbuck.template.android;

import com.fizzed.rocker.ContentType;
import com.fizzed.rocker.RenderingException;
import com.fizzed.rocker.runtime.DefaultRockerTemplate;
import com.fizzed.rocker.runtime.PlainTextUnloadedClassLoader;
import com.uber.okbuck.template.core.Rule;

import java.io.IOException;

/**
 * A rule generated for a keystore
 */
public class KeystoreRule extends Rule {

    public static ContentType getContentType() {
        return ContentType.RAW;
    }

    public static String getTemplateName() {
        return "KeystoreRule.rocker.raw";
    }

    public static String getTemplatePackageName() {
        return "com.uber.okbuck.template.android";
    }

    public static String getHeaderHash() {
        return "538451200";
    }

    /**
     * Order matches the parameters of template(name, storeFile, storePassword, keyAlias,
     * keyPassword).
     */
    public static String[] getArgumentNames() {
        return new String[] { "name", "storeFile", "storePassword", "keyAlias", "keyPassword" };
    }

    private String name;
    private String storeFile;
    private String storePassword;
    private String keyAlias;
    private String keyPassword;

    /**
     * Overrides the Rule setter with a narrower return type, so the chain in template(...) keeps
     * the KeystoreRule setters available after name(...).
     */
    @Override
    public KeystoreRule name(String name) {
        this.name = name;
        return this;
    }

    @Override
    public String name() {
        return this.name;
    }

    public KeystoreRule storeFile(String storeFile) {
        this.storeFile = storeFile;
        return this;
    }

    public String storeFile() {
        return this.storeFile;
    }

    public KeystoreRule storePassword(String storePassword) {
        this.storePassword = storePassword;
        return this;
    }

    public String storePassword() {
        return this.storePassword;
    }

    public KeystoreRule keyAlias(String keyAlias) {
        this.keyAlias = keyAlias;
        return this;
    }

    public String keyAlias() {
        return this.keyAlias;
    }

    public KeystoreRule keyPassword(String keyPassword) {
        this.keyPassword = keyPassword;
        return this;
    }

    public String keyPassword() {
        return this.keyPassword;
    }

    /**
     * Values are stored as given; nothing here checks for null or empty strings.
     */
    public static KeystoreRule template(String name, String storeFile, String storePassword, String keyAlias, String keyPassword) {
        return new KeystoreRule()
            .name(name)
            .storeFile(storeFile)
            .storePassword(storePassword)
            .keyAlias(keyAlias)
            .keyPassword(keyPassword);
    }

    @Override
    protected DefaultRockerTemplate buildTemplate() throws RenderingException {
        // All five values are copied into the Template's final fields now, so later setter calls
        // on this model do not reach a template already built.
        return new com.uber.okbuck.template.android.KeystoreRule.Template(this);
    }

    public static class Template extends com.uber.okbuck.template.core.RuleTemplate {

        protected final String name;
        protected final String storeFile;
        protected final String storePassword;
        protected final String keyAlias;
        protected final String keyPassword;

        public Template(KeystoreRule model) {
            super(model);
            __internal.setCharset("UTF-8");
            __internal.setContentType(KeystoreRule.getContentType());
            __internal.setTemplateName(KeystoreRule.getTemplateName());
            __internal.setTemplatePackageName(KeystoreRule.getTemplatePackageName());
            this.name = model.name();
            this.storeFile = model.storeFile();
            this.storePassword = model.storePassword();
            this.keyAlias = model.keyAlias();
            this.keyPassword = model.keyPassword();
        }

        @Override
        protected void __doRender() throws IOException, RenderingException {
            __internal.aboutToExecutePosInTemplate(8, 1);
            // ruleType is a field inherited from RuleTemplate, not one of this model's values. It
            // is written first, so the fixed text that follows opens the argument list directly
            // after it.
            __internal.renderValue(this.ruleType, false);
            __internal.aboutToExecutePosInTemplate(8, 12);
            __internal.writeValue(PLAIN_TEXT_0_0);
            __internal.aboutToExecutePosInTemplate(9, 13);
            // With name "debug", storeFile "debug.keystore", storePassword "storePass", keyAlias
            // "key1" and keyPassword "keyPass", the output after ruleType is "(", then name =
            // "debug", storeFile = "debug.keystore", storePassword = "storePass", keyAlias =
            // "key1", keyPassword = "keyPass". Each of these sits on its own line indented four
            // spaces and ends in a comma, and ")" follows on a line of its own.
            __internal.renderValue(this.name, false);
            __internal.aboutToExecutePosInTemplate(9, 18);
            __internal.writeValue(PLAIN_TEXT_1_0);
            __internal.aboutToExecutePosInTemplate(10, 18);
            __internal.renderValue(this.storeFile, false);
            __internal.aboutToExecutePosInTemplate(10, 28);
            __internal.writeValue(PLAIN_TEXT_2_0);
            __internal.aboutToExecutePosInTemplate(11, 22);
            __internal.renderValue(this.storePassword, false);
            __internal.aboutToExecutePosInTemplate(11, 36);
            __internal.writeValue(PLAIN_TEXT_3_0);
            __internal.aboutToExecutePosInTemplate(12, 17);
            __internal.renderValue(this.keyAlias, false);
            __internal.aboutToExecutePosInTemplate(12, 26);
            __internal.writeValue(PLAIN_TEXT_4_0);
            __internal.aboutToExecutePosInTemplate(13, 20);
            __internal.renderValue(this.keyPassword, false);
            __internal.aboutToExecutePosInTemplate(13, 32);
            __internal.writeValue(PLAIN_TEXT_5_0);
        }

        private static final byte[] PLAIN_TEXT_0_0;
        private static final byte[] PLAIN_TEXT_1_0;
        private static final byte[] PLAIN_TEXT_2_0;
        private static final byte[] PLAIN_TEXT_3_0;
        private static final byte[] PLAIN_TEXT_4_0;
        private static final byte[] PLAIN_TEXT_5_0;

        static {
            // The nested class is found by its binary name, and each tryGet name must match a
            // field in PlainText, so renaming either side breaks this initializer.
            PlainTextUnloadedClassLoader cl = PlainTextUnloadedClassLoader.tryLoad(KeystoreRule.class.getClassLoader(), KeystoreRule.class.getName() + "$PlainText", "UTF-8");
            PLAIN_TEXT_0_0 = cl.tryGet("PLAIN_TEXT_0_0");
            PLAIN_TEXT_1_0 = cl.tryGet("PLAIN_TEXT_1_0");
            PLAIN_TEXT_2_0 = cl.tryGet("PLAIN_TEXT_2_0");
            PLAIN_TEXT_3_0 = cl.tryGet("PLAIN_TEXT_3_0");
            PLAIN_TEXT_4_0 = cl.tryGet("PLAIN_TEXT_4_0");
            PLAIN_TEXT_5_0 = cl.tryGet("PLAIN_TEXT_5_0");
        }
    }

    private static class PlainText {

        private static final String PLAIN_TEXT_0_0 = "(\n    name = \"";
        private static final String PLAIN_TEXT_1_0 = "\",\n    storeFile = \"";
        private static final String PLAIN_TEXT_2_0 = "\",\n    storePassword = \"";
        private static final String PLAIN_TEXT_3_0 = "\",\n    keyAlias = \"";
        private static final String PLAIN_TEXT_4_0 = "\",\n    keyPassword = \"";
        /**
         * The comma after keyPassword comes before the closing parenthesis, so every argument line
         * ends the same way.
         */
        private static final String PLAIN_TEXT_5_0 = "\",\n)\n";
    }
}
