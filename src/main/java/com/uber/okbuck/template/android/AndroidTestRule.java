/*
 * Renders a single Android test rule for the Buck build by handing all of its settings to
 * AndroidRule's template and adding one trailing newline. AndroidTestRule is the model: fluent
 * setters fill its fields, and the static template factory sets all twenty-one of them in one
 * call. buildTemplate wraps the model in the nested Template, which copies every field when it is
 * constructed. Rendering then calls AndroidRule.template with those values plus a few fixed extra
 * arguments. The only text written by this file is the line break that follows the delegated
 * output.
 */
package com.uber.okbuck.template.android;

import com.fizzed.rocker.ContentType;
import com.fizzed.rocker.RenderingException;
import com.fizzed.rocker.runtime.DefaultRockerTemplate;
import com.fizzed.rocker.runtime.PlainTextUnloadedClassLoader;
import com.uber.okbuck.template.core.Rule;
import com.uber.okbuck.template.core.RuleTemplate;

import java.io.IOException;
import java.util.Collection;
import java.util.Map;

public class AndroidTestRule extends Rule  {
    
    /**
     * RAW content type, so the Rocker runtime applies no HTML-style escaping to the values it
     * writes into the build file.
     */
    public static ContentType getContentType() {
        return ContentType.RAW;
    }
    
    /**
     * The name and package are copied into the renderer's internal state by the Template
     * constructor, so render errors can name the source template.
     */
    public static String getTemplateName() {
        return "AndroidTestRule.rocker.raw";
    }
    
    public static String getTemplatePackageName() {
        return "com.uber.okbuck.template.android";
    }
    
    public static String getHeaderHash() {
        return "931552307";
    }
    
    /**
     * The order here matches the fields, the parameters of template(...) and the setter chain
     * inside it; keep all four in step when adding an argument.
     */
    public static String[] getArgumentNames() {
        return new String[]{"srcs", "exts", "resources", "excludes", "sourceCompatibility", "targetCompatibility", "proguardConfig", "testTargets", "apPlugins", "aptDeps", "providedDeps", "options", "jvmArgs", "env", "exportedDeps", "friendPaths", "language", "manifest", "robolectricManifest", "runtimeDependency", "generateR2"};
    }
    
    /**
     * Fields start with Java defaults: null for every Collection, Map and String, and false for
     * generateR2 until its setter is called.
     */
    private Collection srcs;
    private Collection exts;
    private Collection resources;
    private Collection excludes;
    private String sourceCompatibility;
    private String targetCompatibility;
    private String proguardConfig;
    private Collection testTargets;
    private Collection apPlugins;
    private Collection aptDeps;
    private Collection providedDeps;
    private Map options;
    private Collection jvmArgs;
    private Map env;
    private Collection exportedDeps;
    private Collection friendPaths;
    private String language;
    private String manifest;
    private String robolectricManifest;
    private String runtimeDependency;
    private boolean generateR2;
    
    /**
     * Each setter stores the given reference as is and returns this, so calls can be chained in
     * any order before the model is rendered.
     */
    public AndroidTestRule srcs(Collection srcs) {
        this.srcs = srcs;
        return this;
    }
    
    public Collection srcs() {
        return srcs;
    }
    
    public AndroidTestRule exts(Collection exts) {
        this.exts = exts;
        return this;
    }
    
    public Collection exts() {
        return exts;
    }
    
    public AndroidTestRule resources(Collection resources) {
        this.resources = resources;
        return this;
    }
    
    public Collection resources() {
        return resources;
    }
    
    public AndroidTestRule excludes(Collection excludes) {
        this.excludes = excludes;
        return this;
    }
    
    public Collection excludes() {
        return excludes;
    }
    
    public AndroidTestRule sourceCompatibility(String sourceCompatibility) {
        this.sourceCompatibility = sourceCompatibility;
        return this;
    }
    
    public String sourceCompatibility() {
        return sourceCompatibility;
    }
    
    public AndroidTestRule targetCompatibility(String targetCompatibility) {
        this.targetCompatibility = targetCompatibility;
        return this;
    }
    
    public String targetCompatibility() {
        return targetCompatibility;
    }
    
    public AndroidTestRule proguardConfig(String proguardConfig) {
        this.proguardConfig = proguardConfig;
        return this;
    }
    
    public String proguardConfig() {
        return proguardConfig;
    }
    
    public AndroidTestRule testTargets(Collection testTargets) {
        this.testTargets = testTargets;
        return this;
    }
    
    public Collection testTargets() {
        return testTargets;
    }
    
    public AndroidTestRule apPlugins(Collection apPlugins) {
        this.apPlugins = apPlugins;
        return this;
    }
    
    public Collection apPlugins() {
        return apPlugins;
    }
    
    public AndroidTestRule aptDeps(Collection aptDeps) {
        this.aptDeps = aptDeps;
        return this;
    }
    
    public Collection aptDeps() {
        return aptDeps;
    }
    
    public AndroidTestRule providedDeps(Collection providedDeps) {
        this.providedDeps = providedDeps;
        return this;
    }
    
    public Collection providedDeps() {
        return providedDeps;
    }
    
    public AndroidTestRule options(Map options) {
        this.options = options;
        return this;
    }
    
    public Map options() {
        return options;
    }
    
    public AndroidTestRule jvmArgs(Collection jvmArgs) {
        this.jvmArgs = jvmArgs;
        return this;
    }
    
    public Collection jvmArgs() {
        return jvmArgs;
    }
    
    public AndroidTestRule env(Map env) {
        this.env = env;
        return this;
    }
    
    public Map env() {
        return env;
    }
    
    public AndroidTestRule exportedDeps(Collection exportedDeps) {
        this.exportedDeps = exportedDeps;
        return this;
    }
    
    public Collection exportedDeps() {
        return exportedDeps;
    }
    
    public AndroidTestRule friendPaths(Collection friendPaths) {
        this.friendPaths = friendPaths;
        return this;
    }
    
    public Collection friendPaths() {
        return friendPaths;
    }
    
    public AndroidTestRule language(String language) {
        this.language = language;
        return this;
    }
    
    public String language() {
        return language;
    }
    
    public AndroidTestRule manifest(String manifest) {
        this.manifest = manifest;
        return this;
    }
    
    public String manifest() {
        return manifest;
    }
    
    public AndroidTestRule robolectricManifest(String robolectricManifest) {
        this.robolectricManifest = robolectricManifest;
        return this;
    }
    
    public String robolectricManifest() {
        return robolectricManifest;
    }
    
    public AndroidTestRule runtimeDependency(String runtimeDependency) {
        this.runtimeDependency = runtimeDependency;
        return this;
    }
    
    public String runtimeDependency() {
        return runtimeDependency;
    }
    
    public AndroidTestRule generateR2(boolean generateR2) {
        this.generateR2 = generateR2;
        return this;
    }
    
    public boolean generateR2() {
        return generateR2;
    }

    /**
     * Builds a model from the full argument list in one call; the chain covers every setter, so no
     * field is left at its default.
     */
    public static AndroidTestRule template(Collection srcs, Collection exts, Collection resources, Collection excludes, String sourceCompatibility, String targetCompatibility, String proguardConfig, Collection testTargets, Collection apPlugins, Collection aptDeps, Collection providedDeps, Map options, Collection jvmArgs, Map env, Collection exportedDeps, Collection friendPaths, String language, String manifest, String robolectricManifest, String runtimeDependency, boolean generateR2) {
        return new AndroidTestRule()
            .srcs(srcs)
            .exts(exts)
            .resources(resources)
            .excludes(excludes)
            .sourceCompatibility(sourceCompatibility)
            .targetCompatibility(targetCompatibility)
            .proguardConfig(proguardConfig)
            .testTargets(testTargets)
            .apPlugins(apPlugins)
            .aptDeps(aptDeps)
            .providedDeps(providedDeps)
            .options(options)
            .jvmArgs(jvmArgs)
            .env(env)
            .exportedDeps(exportedDeps)
            .friendPaths(friendPaths)
            .language(language)
            .manifest(manifest)
            .robolectricManifest(robolectricManifest)
            .runtimeDependency(runtimeDependency)
            .generateR2(generateR2);
    }
    
    /**
     * Returns a new Template on each call, so each render sees the field values the model holds at
     * that moment.
     */
    @Override
    protected DefaultRockerTemplate buildTemplate() throws RenderingException {
        return new com.uber.okbuck.template.android.AndroidTestRule.Template(this);
    }
    
    public static class Template extends RuleTemplate {
        
        private static final byte[] PLAIN_TEXT_0_0;
        
        static {
            // Loads the nested PlainText class through this class's own loader, reading its
            // constants as UTF-8 so the bytes match the charset set in the constructor.
            PlainTextUnloadedClassLoader loader = PlainTextUnloadedClassLoader.tryLoad(
                com.uber.okbuck.template.android.AndroidTestRule.class.getClassLoader(),
                com.uber.okbuck.template.android.AndroidTestRule.class.getName() + "$PlainText",
                "UTF-8"
            );
            // The byte array filled here is the newline written at the end of __doRender.
            PLAIN_TEXT_0_0 = loader.tryGet("PLAIN_TEXT_0_0");
        }
        
        /**
         * Final copies of the model's fields; __doRender reads only these, never the model itself.
         */
        protected final Collection srcs;
        protected final Collection exts;
        protected final Collection resources;
        protected final Collection excludes;
        protected final String sourceCompatibility;
        protected final String targetCompatibility;
        protected final String proguardConfig;
        protected final Collection testTargets;
        protected final Collection apPlugins;
        protected final Collection aptDeps;
        protected final Collection providedDeps;
        protected final Map options;
        protected final Collection jvmArgs;
        protected final Map env;
        protected final Collection exportedDeps;
        protected final Collection friendPaths;
        protected final String language;
        protected final String manifest;
        protected final String robolectricManifest;
        protected final String runtimeDependency;
        protected final boolean generateR2;
        
        /**
         * Takes a snapshot of the model: setter calls made after construction do not reach this
         * Template, though changes inside a shared collection or map still would.
         */
        public Template(AndroidTestRule model) {
            super(model);
            __internal.setCharset("UTF-8");
            __internal.setContentType(AndroidTestRule.getContentType());
            __internal.setTemplateName(AndroidTestRule.getTemplateName());
            __internal.setTemplatePackageName(AndroidTestRule.getTemplatePackageName());
            this.srcs = model.srcs();
            this.exts = model.exts();
            this.resources = model.resources();
            this.excludes = model.excludes();
            this.sourceCompatibility = model.sourceCompatibility();
            this.targetCompatibility = model.targetCompatibility();
            this.proguardConfig = model.proguardConfig();
            this.testTargets = model.testTargets();
            this.apPlugins = model.apPlugins();
            this.aptDeps = model.aptDeps();
            this.providedDeps = model.providedDeps();
            this.options = model.options();
            this.jvmArgs = model.jvmArgs();
            this.env = model.env();
            this.exportedDeps = model.exportedDeps();
            this.friendPaths = model.friendPaths();
            this.language = model.language();
            this.manifest = model.manifest();
            this.robolectricManifest = model.robolectricManifest();
            this.runtimeDependency = model.runtimeDependency();
            this.generateR2 = model.generateR2();
        }
        
    
        @Override
        protected void __doRender() throws IOException, RenderingException {
            __internal.aboutToExecutePosInTemplate(26, 1);
            // The constant condition wraps the template's single block; everything inside always
            // runs.
            if (true) {
                // AndroidRule.template takes a longer, differently ordered list: a null sits
                // between resources and excludes, and true, true, null, null, null follow
                // generateR2. Changing the order here would pass values into the wrong parameters.
                __internal.renderValue(AndroidRule.template(srcs, exts, resources, null, excludes, sourceCompatibility, targetCompatibility, proguardConfig, testTargets, apPlugins, aptDeps, providedDeps, options, jvmArgs, env, exportedDeps, friendPaths, language, manifest, robolectricManifest, runtimeDependency, generateR2, true, true, null, null, null), false);
                    
                __internal.aboutToExecutePosInTemplate(54, 2);
                // Ends the delegated rule text with the single newline held in PLAIN_TEXT_0_0.
                __internal.writeValue(PLAIN_TEXT_0_0);
            }
        }
        
    }
    
    // Loaded by name ("$PlainText") from the template's static initializer.
    private static class PlainText {
        private static final String PLAIN_TEXT_0_0 = "\n";
    }
    
}
