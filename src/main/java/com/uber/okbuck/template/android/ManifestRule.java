/*
 * Holds the settings of an Android manifest rule and renders them as a rule call: a parenthesised
 * list of key = "value" lines, produced through a Rocker raw-text template. Callers fill a
 * ManifestRule through template(...) or the chained setters. buildTemplate then creates a Template
 * that copies every field once, so setter calls made after that do not change a Template already
 * built. __doRender writes the fixed text pieces and the values in a set order. The main manifest
 * and SDK levels are always written; package, version code and version name are written only when
 * valid accepts them; a True or False debuggable line follows, then an optional list of secondary
 * manifests.
 */
package com.uber.okbuck.template.android;

import com.fizzed.rocker.ContentType;
import com.fizzed.rocker.RenderingException;
import com.fizzed.rocker.runtime.BreakException;
import com.fizzed.rocker.runtime.ContinueException;
import com.fizzed.rocker.runtime.DefaultRockerTemplate;
import com.fizzed.rocker.runtime.Java8Iterator;
import com.fizzed.rocker.runtime.PlainTextUnloadedClassLoader;
import com.uber.okbuck.template.core.Rule;
import com.uber.okbuck.template.core.RuleTemplate;

import java.io.IOException;
import java.util.Collection;

/**
 * A mutable builder: each setter returns this so calls can be chained, and the getters feed the
 * Template constructor.
 */
public class ManifestRule extends Rule {

    private String mainManifest;

    private String minSdk;

    private String targetSdk;

    private String pkg;

    /**
     * Boxed, unlike debuggable, so an unset value stays null rather than 0; the render passes it
     * through valid before writing anything.
     */
    private Integer versionCode;

    private String versionName;

    /**
     * Primitive, so a rule that is never given a value renders debuggable = False.
     */
    private boolean debuggable;

    /**
     * Each element is rendered on its own quoted line, and the whole block is emitted only when
     * valid accepts the collection.
     */
    private Collection secondaryManifests;

    public static ContentType getContentType() {
        return ContentType.RAW;
    }

    public static String getTemplateName() {
        return "ManifestRule.rocker.raw";
    }

    public static String getTemplatePackageName() {
        return "com.uber.okbuck.template.android";
    }

    public static String getHeaderHash() {
        return "329225095";
    }

    /**
     * The order matches the parameters of template(...) and the order in which the fields are
     * declared.
     */
    public static String[] getArgumentNames() {
        return new String[]{"mainManifest", "minSdk", "targetSdk", "pkg", "versionCode", "versionName", "debuggable", "secondaryManifests"};
    }

    public ManifestRule mainManifest(String mainManifest) {
        this.mainManifest = mainManifest;
        return this;
    }

    public String mainManifest() {
        return mainManifest;
    }

    public ManifestRule minSdk(String minSdk) {
        this.minSdk = minSdk;
        return this;
    }

    public String minSdk() {
        return minSdk;
    }

    public ManifestRule targetSdk(String targetSdk) {
        this.targetSdk = targetSdk;
        return this;
    }

    public String targetSdk() {
        return targetSdk;
    }

    public ManifestRule pkg(String pkg) {
        this.pkg = pkg;
        return this;
    }

    public String pkg() {
        return pkg;
    }

    public ManifestRule versionCode(Integer versionCode) {
        this.versionCode = versionCode;
        return this;
    }

    public Integer versionCode() {
        return versionCode;
    }

    public ManifestRule versionName(String versionName) {
        this.versionName = versionName;
        return this;
    }

    public String versionName() {
        return versionName;
    }

    public ManifestRule debuggable(boolean debuggable) {
        this.debuggable = debuggable;
        return this;
    }

    public boolean debuggable() {
        return debuggable;
    }

    public ManifestRule secondaryManifests(Collection secondaryManifests) {
        this.secondaryManifests = secondaryManifests;
        return this;
    }

    public Collection secondaryManifests() {
        return secondaryManifests;
    }

    /**
     * Sets every field in one call, the same as chaining all eight setters on a new instance.
     */
    public static ManifestRule template(String mainManifest, String minSdk, String targetSdk, String pkg, Integer versionCode, String versionName, boolean debuggable, Collection secondaryManifests) {
        return new ManifestRule()
            .mainManifest(mainManifest)
            .minSdk(minSdk)
            .targetSdk(targetSdk)
            .pkg(pkg)
            .versionCode(versionCode)
            .versionName(versionName)
            .debuggable(debuggable)
            .secondaryManifests(secondaryManifests);
    }

    /**
     * Called when rendering starts; the Template takes a snapshot of the current field values.
     */
    protected DefaultRockerTemplate buildTemplate() throws RenderingException {
        return new Template(this);
    }

    /**
     * Raw text pieces that sit between values. PLAIN_TEXT_4_0 closes a quoted value and ends its
     * line, so it is reused after every string value. PLAIN_TEXT_11_0 indents list items eight
     * spaces, deeper than the four-space keys.
     */
    private static class PlainText {
        private final static String PLAIN_TEXT_0_0 = "(\n    name = \"";
        private final static String PLAIN_TEXT_1_0 = "\",\n    main_manifest = \"";
        private final static String PLAIN_TEXT_2_0 = "\",\n    min_sdk = \"";
        private final static String PLAIN_TEXT_3_0 = "\",\n    target_sdk = \"";
        private final static String PLAIN_TEXT_4_0 = "\",\n";
        private final static String PLAIN_TEXT_5_0 = "    package = \"";
        private final static String PLAIN_TEXT_6_0 = "    version_code = \"";
        private final static String PLAIN_TEXT_7_0 = "    version_name = \"";
        private final static String PLAIN_TEXT_8_0 = "    debuggable = True,\n";
        private final static String PLAIN_TEXT_9_0 = "    debuggable = False,\n";
        private final static String PLAIN_TEXT_10_0 = "    secondary_manifests = [\n";
        private final static String PLAIN_TEXT_11_0 = "        \"";
        private final static String PLAIN_TEXT_12_0 = "    ],\n";
        private final static String PLAIN_TEXT_13_0 = ")\n";
    }

    /**
     * Holds one render's values as final fields; ruleType and name are not among them and come
     * from RuleTemplate.
     */
    public static class Template extends RuleTemplate {
        private static final byte[] PLAIN_TEXT_0_0;
        private static final byte[] PLAIN_TEXT_1_0;
        private static final byte[] PLAIN_TEXT_2_0;
        private static final byte[] PLAIN_TEXT_3_0;
        private static final byte[] PLAIN_TEXT_4_0;
        private static final byte[] PLAIN_TEXT_5_0;
        private static final byte[] PLAIN_TEXT_6_0;
        private static final byte[] PLAIN_TEXT_7_0;
        private static final byte[] PLAIN_TEXT_8_0;
        private static final byte[] PLAIN_TEXT_9_0;
        private static final byte[] PLAIN_TEXT_10_0;
        private static final byte[] PLAIN_TEXT_11_0;
        private static final byte[] PLAIN_TEXT_12_0;
        private static final byte[] PLAIN_TEXT_13_0;

        protected final String mainManifest;

        protected final String minSdk;

        protected final String targetSdk;

        protected final String pkg;

        protected final Integer versionCode;

        protected final String versionName;

        protected final boolean debuggable;

        protected final Collection secondaryManifests;

        // Reads the PlainText constants as UTF-8 bytes without keeping that class loaded
        static {
            // tryGet looks each constant up by its field name, so the strings here must match the
            // PlainText constant names exactly.
            PlainTextUnloadedClassLoader loader = PlainTextUnloadedClassLoader.tryLoad(ManifestRule.class
                    .getClassLoader(), ManifestRule.class.getName() + "$PlainText", "UTF-8");
            PLAIN_TEXT_0_0 = loader.tryGet("PLAIN_TEXT_0_0");
            PLAIN_TEXT_1_0 = loader.tryGet("PLAIN_TEXT_1_0");
            PLAIN_TEXT_2_0 = loader.tryGet("PLAIN_TEXT_2_0");
            PLAIN_TEXT_3_0 = loader.tryGet("PLAIN_TEXT_3_0");
            PLAIN_TEXT_4_0 = loader.tryGet("PLAIN_TEXT_4_0");
            PLAIN_TEXT_5_0 = loader.tryGet("PLAIN_TEXT_5_0");
            PLAIN_TEXT_6_0 = loader.tryGet("PLAIN_TEXT_6_0");
            PLAIN_TEXT_7_0 = loader.tryGet("PLAIN_TEXT_7_0");
            PLAIN_TEXT_8_0 = loader.tryGet("PLAIN_TEXT_8_0");
            PLAIN_TEXT_9_0 = loader.tryGet("PLAIN_TEXT_9_0");
            PLAIN_TEXT_10_0 = loader.tryGet("PLAIN_TEXT_10_0");
            PLAIN_TEXT_11_0 = loader.tryGet("PLAIN_TEXT_11_0");
            PLAIN_TEXT_12_0 = loader.tryGet("PLAIN_TEXT_12_0");
            PLAIN_TEXT_13_0 = loader.tryGet("PLAIN_TEXT_13_0");
        }

        /**
         * Sets the charset, content type and template identity on the shared rendering state
         * before copying the model's values.
         */
        public Template(ManifestRule model) {
            super(model);
            __internal.setCharset("UTF-8");
            __internal.setContentType(ManifestRule.getContentType());
            __internal.setTemplateName(ManifestRule.getTemplateName());
            __internal.setTemplatePackageName(ManifestRule.getTemplatePackageName());
            this.mainManifest = model.mainManifest();
            this.minSdk = model.minSdk();
            this.targetSdk = model.targetSdk();
            this.pkg = model.pkg();
            this.versionCode = model.versionCode();
            this.versionName = model.versionName();
            this.debuggable = model.debuggable();
            this.secondaryManifests = model.secondaryManifests();
        }

        @Override
        protected void __doRender() throws IOException, RenderingException {
            // Each aboutToExecutePosInTemplate call records the template line and column about to
            // run, so a rendering error can be tied to that spot; these calls write no output.
            __internal.aboutToExecutePosInTemplate(12, 1);
            __internal.renderValue(ruleType, false);
            __internal.aboutToExecutePosInTemplate(12, 12);
            __internal.writeValue(PLAIN_TEXT_0_0);
            __internal.aboutToExecutePosInTemplate(13, 13);
            __internal.renderValue(name, false);
            __internal.aboutToExecutePosInTemplate(13, 18);
            __internal.writeValue(PLAIN_TEXT_1_0);
            __internal.aboutToExecutePosInTemplate(14, 22);
            // mainManifest, minSdk and targetSdk are written with no valid check, so each key
            // appears even when its value was never set.
            __internal.renderValue(mainManifest, false);
            __internal.aboutToExecutePosInTemplate(14, 35);
            __internal.writeValue(PLAIN_TEXT_2_0);
            __internal.aboutToExecutePosInTemplate(15, 16);
            __internal.renderValue(minSdk, false);
            __internal.aboutToExecutePosInTemplate(15, 23);
            __internal.writeValue(PLAIN_TEXT_3_0);
            __internal.aboutToExecutePosInTemplate(16, 19);
            __internal.renderValue(targetSdk, false);
            __internal.aboutToExecutePosInTemplate(16, 29);
            __internal.writeValue(PLAIN_TEXT_4_0);
            __internal.aboutToExecutePosInTemplate(17, 1);
            // Optional key: the line appears only when valid accepts the value. For example, pkg
            // com.example writes the line package = "com.example", indented four spaces; otherwise
            // nothing is written and the next key follows directly.
            if (ManifestRule.valid(pkg)) {
                __internal.aboutToExecutePosInTemplate(17, 19);
                __internal.writeValue(PLAIN_TEXT_5_0);
                __internal.aboutToExecutePosInTemplate(18, 16);
                __internal.renderValue(pkg, false);
                __internal.aboutToExecutePosInTemplate(18, 20);
                __internal.writeValue(PLAIN_TEXT_4_0);
                __internal.aboutToExecutePosInTemplate(17, 1);
            }
            __internal.aboutToExecutePosInTemplate(20, 1);
            // Same pattern as package: with versionCode 12 accepted by valid, the line
            // version_code = "12", is written, with the number quoted like the string values.
            if (ManifestRule.valid(versionCode)) {
                __internal.aboutToExecutePosInTemplate(20, 27);
                __internal.writeValue(PLAIN_TEXT_6_0);
                __internal.aboutToExecutePosInTemplate(21, 21);
                __internal.renderValue(versionCode, false);
                __internal.aboutToExecutePosInTemplate(21, 33);
                __internal.writeValue(PLAIN_TEXT_4_0);
                __internal.aboutToExecutePosInTemplate(20, 1);
            }
            __internal.aboutToExecutePosInTemplate(23, 1);
            if (ManifestRule.valid(versionName)) {
                __internal.aboutToExecutePosInTemplate(23, 27);
                __internal.writeValue(PLAIN_TEXT_7_0);
                __internal.aboutToExecutePosInTemplate(24, 21);
                __internal.renderValue(versionName, false);
                __internal.aboutToExecutePosInTemplate(24, 33);
                __internal.writeValue(PLAIN_TEXT_4_0);
                __internal.aboutToExecutePosInTemplate(23, 1);
            }
            __internal.aboutToExecutePosInTemplate(26, 1);
            // Exactly one of the two lines is written. For example, debuggable true gives
            // debuggable = True, and a flag left unset gives debuggable = False.
            if (debuggable) {
                __internal.aboutToExecutePosInTemplate(26, 19);
                __internal.writeValue(PLAIN_TEXT_8_0);
                __internal.aboutToExecutePosInTemplate(28, 1);
            } else {
                __internal.aboutToExecutePosInTemplate(28, 9);
                __internal.writeValue(PLAIN_TEXT_9_0);
                __internal.aboutToExecutePosInTemplate(26, 1);
            }
            __internal.aboutToExecutePosInTemplate(31, 1);
            // For example, secondaryManifests holding a.xml and b.xml gives the
            // secondary_manifests = [ line, then "a.xml", and "b.xml" each on its own line, then
            // the closing ], line.
            if (ManifestRule.valid(secondaryManifests)) {
                __internal.aboutToExecutePosInTemplate(31, 34);
                __internal.writeValue(PLAIN_TEXT_10_0);
                __internal.aboutToExecutePosInTemplate(33, 5);
                try {
                    // Java8Iterator.forEach walks the collection with this lambda. A
                    // ContinueException ends only the current element; a BreakException is caught
                    // outside the loop, so it stops the loop but the closing ], line is still
                    // written.
                    Java8Iterator.forEach(secondaryManifests, (Java8Iterator.ConsumeCollection) secondaryManifest -> {
                        try {
                            __internal.aboutToExecutePosInTemplate(33, 52);
                            __internal.writeValue(PLAIN_TEXT_11_0);
                            __internal.aboutToExecutePosInTemplate(34, 10);
                            __internal.renderValue(secondaryManifest, false);
                            __internal.aboutToExecutePosInTemplate(34, 28);
                            __internal.writeValue(PLAIN_TEXT_4_0);
                            __internal.aboutToExecutePosInTemplate(33, 5);
                        } catch (ContinueException e) {  }
                    });
                } catch (BreakException ex) {  }
                __internal.aboutToExecutePosInTemplate(35, 6);
                __internal.writeValue(PLAIN_TEXT_12_0);
                __internal.aboutToExecutePosInTemplate(31, 1);
            }
            __internal.aboutToExecutePosInTemplate(37, 2);
            // The closing parenthesis and newline end the rule call, so the next text starts on a
            // fresh line.
            __internal.writeValue(PLAIN_TEXT_13_0);
        }
    }
}
