/*
 * Models the Buck arguments of an Android rule and renders them as indented argument lines.
 * Callers fill an AndroidRule through template() or the fluent setters; buildTemplate() then
 * creates a Template that copies every value once, and its __doRender writes the arguments in one
 * fixed order inside BuckRule's body. The fixed text around each value is read by field name from
 * the nested PlainText class. Collections become glob patterns or lists, maps become key/value
 * entries, strings become quoted assignments and booleans become True lines, so setter order never
 * changes the output.
 */
package com.uber.okbuck.template.android;

import com.fizzed.rocker.ContentType;
import com.fizzed.rocker.RenderingException;
import com.fizzed.rocker.runtime.BreakException;
import com.fizzed.rocker.runtime.ContinueException;
import com.fizzed.rocker.runtime.DefaultRockerTemplate;
import com.fizzed.rocker.runtime.Java8Iterator;
import com.fizzed.rocker.runtime.PlainTextUnloadedClassLoader;
import com.uber.okbuck.template.base.BuckRule;
import com.uber.okbuck.template.core.Rule;
import com.uber.okbuck.template.core.RuleTemplate;

import java.io.IOException;
import java.util.Collection;
import java.util.Map;

/**
 * Renders a BuckRule whose body holds the arguments of an Android library or Robolectric test rule.
 * Each argument is written only when valid() accepts its value, and a flag only when it is true.
 */
public class AndroidRule extends Rule  {
    
    /**
     * The Template constructor passes this to the renderer; with Rocker's RAW content type values
     * are written without escaping, so they appear in the BUCK text exactly as given, quotes
     * included.
     */
    public static ContentType getContentType() {
        return ContentType.RAW;
    }
    
    /**
     * The Template constructor copies this name and the package name below into the renderer's
     * settings; the PlainText fragments are found through the class name instead, so these strings
     * do not affect text loading.
     */
    public static String getTemplateName() {
        return "AndroidRule.rocker.raw";
    }
    
    public static String getTemplatePackageName() {
        return "com.uber.okbuck.template.android";
    }
    
    public static String getHeaderHash() {
        return "727793317";
    }
    
    /**
     * Names the 27 arguments in exactly the order of template()'s parameters and of the Template
     * fields. Adding an argument means changing this array, adding a field with its getter and
     * setter, a template() parameter, a Template field with its constructor copy, and a block in
     * __doRender.
     */
    public static String[] getArgumentNames() {
        return new String[]{"srcs", "exts", "resources", "resourcesRoot", "excludes", "sourceCompatibility", "targetCompatibility", "proguardConfig", "testTargets", "apPlugins", "aptDeps", "providedDeps", "options", "jvmArgs", "env", "exportedDeps", "friendPaths", "language", "manifest", "robolectricManifest", "runtimeDependency", "generateR2", "forceFinalResourceIds", "useBinaryResources", "resourceUnionPackage", "finalRName", "exportedProvidedDeps"};
    }
    
    private Collection srcs;
    private Collection exts;
    private Collection resources;
    /**
     * Written as resources_root = "<value>", with no pattern added.
     */
    private String resourcesRoot;
    /**
     * Whole glob patterns, written without any suffix. They are rendered only inside the srcs
     * glob, so they are dropped whenever srcs is not valid.
     */
    private Collection excludes;
    /**
     * Written under the Buck argument name source, not source_compatibility.
     */
    private String sourceCompatibility;
    /**
     * Written under the Buck argument name target.
     */
    private String targetCompatibility;
    /**
     * Written as proguard_config, a single quoted string.
     */
    private String proguardConfig;
    /**
     * Written as the tests list.
     */
    private Collection testTargets;
    /**
     * Written as the plugins list.
     */
    private Collection apPlugins;
    /**
     * Written as annotation_processor_deps.
     */
    private Collection aptDeps;
    /**
     * Written as provided_deps.
     */
    private Collection providedDeps;
    /**
     * Each entry becomes one "key=value" string in annotation_processor_params, so {"a": "1"}
     * yields the entry "a=1".
     */
    private Map options;
    /**
     * Written as vm_args.
     */
    private Collection jvmArgs;
    /**
     * Written as an env dict with one "key": "value" pair per entry.
     */
    private Map env;
    /**
     * Written as exported_deps.
     */
    private Collection exportedDeps;
    /**
     * Written as friend_paths.
     */
    private Collection friendPaths;
    /**
     * Written as language.
     */
    private String language;
    /**
     * Written as manifest.
     */
    private String manifest;
    /**
     * Written as robolectric_manifest.
     */
    private String robolectricManifest;
    /**
     * Written under robolectric_runtime_dependency, not under its field name.
     */
    private String runtimeDependency;
    /**
     * The three flags default to false, and false writes nothing at all rather than a "= False"
     * line.
     */
    private boolean generateR2;
    private boolean forceFinalResourceIds;
    private boolean useBinaryResources;
    /**
     * Written as resource_union_package.
     */
    private String resourceUnionPackage;
    /**
     * Written as final_r_name.
     */
    private String finalRName;
    /**
     * Written as exported_provided_deps, the last argument in the output.
     */
    private Collection exportedProvidedDeps;
    
    /**
     * Setters store the reference as given, without copying, and return this so calls chain; a
     * collection's contents are read only later, when the Template renders.
     */
    public AndroidRule srcs(Collection srcs) {
        this.srcs = srcs;
        return this;
    }
    
    /**
     * Getters return the stored reference itself; the Template constructor reads every field
     * through them.
     */
    public Collection srcs() {
        return srcs;
    }
    
    public AndroidRule exts(Collection exts) {
        this.exts = exts;
        return this;
    }
    
    public Collection exts() {
        return exts;
    }
    
    public AndroidRule resources(Collection resources) {
        this.resources = resources;
        return this;
    }
    
    public Collection resources() {
        return resources;
    }
    
    public AndroidRule resourcesRoot(String resourcesRoot) {
        this.resourcesRoot = resourcesRoot;
        return this;
    }
    
    public String resourcesRoot() {
        return resourcesRoot;
    }
    
    public AndroidRule excludes(Collection excludes) {
        this.excludes = excludes;
        return this;
    }
    
    public Collection excludes() {
        return excludes;
    }
    
    public AndroidRule sourceCompatibility(String sourceCompatibility) {
        this.sourceCompatibility = sourceCompatibility;
        return this;
    }
    
    public String sourceCompatibility() {
        return sourceCompatibility;
    }
    
    public AndroidRule targetCompatibility(String targetCompatibility) {
        this.targetCompatibility = targetCompatibility;
        return this;
    }
    
    public String targetCompatibility() {
        return targetCompatibility;
    }
    
    public AndroidRule proguardConfig(String proguardConfig) {
        this.proguardConfig = proguardConfig;
        return this;
    }
    
    public String proguardConfig() {
        return proguardConfig;
    }
    
    public AndroidRule testTargets(Collection testTargets) {
        this.testTargets = testTargets;
        return this;
    }
    
    public Collection testTargets() {
        return testTargets;
    }
    
    public AndroidRule apPlugins(Collection apPlugins) {
        this.apPlugins = apPlugins;
        return this;
    }
    
    public Collection apPlugins() {
        return apPlugins;
    }
    
    public AndroidRule aptDeps(Collection aptDeps) {
        this.aptDeps = aptDeps;
        return this;
    }
    
    public Collection aptDeps() {
        return aptDeps;
    }
    
    public AndroidRule providedDeps(Collection providedDeps) {
        this.providedDeps = providedDeps;
        return this;
    }
    
    public Collection providedDeps() {
        return providedDeps;
    }
    
    public AndroidRule options(Map options) {
        this.options = options;
        return this;
    }
    
    public Map options() {
        return options;
    }
    
    public AndroidRule jvmArgs(Collection jvmArgs) {
        this.jvmArgs = jvmArgs;
        return this;
    }
    
    public Collection jvmArgs() {
        return jvmArgs;
    }
    
    public AndroidRule env(Map env) {
        this.env = env;
        return this;
    }
    
    public Map env() {
        return env;
    }
    
    public AndroidRule exportedDeps(Collection exportedDeps) {
        this.exportedDeps = exportedDeps;
        return this;
    }
    
    public Collection exportedDeps() {
        return exportedDeps;
    }
    
    public AndroidRule friendPaths(Collection friendPaths) {
        this.friendPaths = friendPaths;
        return this;
    }
    
    public Collection friendPaths() {
        return friendPaths;
    }
    
    public AndroidRule language(String language) {
        this.language = language;
        return this;
    }
    
    public String language() {
        return language;
    }
    
    public AndroidRule manifest(String manifest) {
        this.manifest = manifest;
        return this;
    }
    
    public String manifest() {
        return manifest;
    }
    
    public AndroidRule robolectricManifest(String robolectricManifest) {
        this.robolectricManifest = robolectricManifest;
        return this;
    }
    
    public String robolectricManifest() {
        return robolectricManifest;
    }
    
    public AndroidRule runtimeDependency(String runtimeDependency) {
        this.runtimeDependency = runtimeDependency;
        return this;
    }
    
    public String runtimeDependency() {
        return runtimeDependency;
    }
    
    public AndroidRule generateR2(boolean generateR2) {
        this.generateR2 = generateR2;
        return this;
    }
    
    public boolean generateR2() {
        return generateR2;
    }
    
    public AndroidRule forceFinalResourceIds(boolean forceFinalResourceIds) {
        this.forceFinalResourceIds = forceFinalResourceIds;
        return this;
    }
    
    public boolean forceFinalResourceIds() {
        return forceFinalResourceIds;
    }
    
    public AndroidRule useBinaryResources(boolean useBinaryResources) {
        this.useBinaryResources = useBinaryResources;
        return this;
    }
    
    public boolean useBinaryResources() {
        return useBinaryResources;
    }
    
    public AndroidRule resourceUnionPackage(String resourceUnionPackage) {
        this.resourceUnionPackage = resourceUnionPackage;
        return this;
    }
    
    public String resourceUnionPackage() {
        return resourceUnionPackage;
    }
    
    public AndroidRule finalRName(String finalRName) {
        this.finalRName = finalRName;
        return this;
    }
    
    public String finalRName() {
        return finalRName;
    }
    
    public AndroidRule exportedProvidedDeps(Collection exportedProvidedDeps) {
        this.exportedProvidedDeps = exportedProvidedDeps;
        return this;
    }
    
    public Collection exportedProvidedDeps() {
        return exportedProvidedDeps;
    }
    
    /**
     * AndroidTestRule passes positions 4 and 23-27 without names: resourcesRoot, then
     * forceFinalResourceIds, useBinaryResources, resourceUnionPackage, finalRName and
     * exportedProvidedDeps, after the Buck arguments they are written as.
     */
    public static AndroidRule template(Collection srcs, Collection exts, Collection resources, String resourcesRoot, Collection excludes, String sourceCompatibility, String targetCompatibility, String proguardConfig, Collection testTargets, Collection apPlugins, Collection aptDeps, Collection providedDeps, Map options, Collection jvmArgs, Map env, Collection exportedDeps, Collection friendPaths, String language, String manifest, String robolectricManifest, String runtimeDependency, boolean generateR2, boolean forceFinalResourceIds, boolean useBinaryResources, String resourceUnionPackage, String finalRName, Collection exportedProvidedDeps) {
        // A new instance per call, so two rules never share state. Every argument is set, so
        // passing null leaves the field null, the same as never calling its setter, and passing
        // false for a flag matches its default.
        return new AndroidRule()
            .srcs(srcs)
            .exts(exts)
            .resources(resources)
            .resourcesRoot(resourcesRoot)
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
            .generateR2(generateR2)
            .forceFinalResourceIds(forceFinalResourceIds)
            .useBinaryResources(useBinaryResources)
            .resourceUnionPackage(resourceUnionPackage)
            .finalRName(finalRName)
            .exportedProvidedDeps(exportedProvidedDeps);
    }
    
    @Override
    protected DefaultRockerTemplate buildTemplate() throws RenderingException {
        // A new Template on every call. It copies the current field values, so setters called
        // after this point do not change that template's output.
        return new com.uber.okbuck.template.android.AndroidRule.Template(this);
    }
    
    /**
     * Renderer for one AndroidRule: it holds the model's values as final fields and writes them in
     * __doRender. The text fragments are static and shared by all instances.
     */
    public static class Template extends RuleTemplate {
        
        /**
         * Each array holds one fixed text fragment as bytes; the PLAIN_TEXT_n_0 names match the
         * PlainText constants one for one.
         */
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
        private static final byte[] PLAIN_TEXT_14_0;
        private static final byte[] PLAIN_TEXT_15_0;
        private static final byte[] PLAIN_TEXT_16_0;
        private static final byte[] PLAIN_TEXT_17_0;
        private static final byte[] PLAIN_TEXT_18_0;
        private static final byte[] PLAIN_TEXT_19_0;
        private static final byte[] PLAIN_TEXT_20_0;
        private static final byte[] PLAIN_TEXT_21_0;
        private static final byte[] PLAIN_TEXT_22_0;
        private static final byte[] PLAIN_TEXT_23_0;
        private static final byte[] PLAIN_TEXT_24_0;
        private static final byte[] PLAIN_TEXT_25_0;
        private static final byte[] PLAIN_TEXT_26_0;
        private static final byte[] PLAIN_TEXT_27_0;
        private static final byte[] PLAIN_TEXT_28_0;
        private static final byte[] PLAIN_TEXT_29_0;
        private static final byte[] PLAIN_TEXT_30_0;
        private static final byte[] PLAIN_TEXT_31_0;
        private static final byte[] PLAIN_TEXT_32_0;
        private static final byte[] PLAIN_TEXT_33_0;
        private static final byte[] PLAIN_TEXT_34_0;
        
        static {
            // Runs once, when Template is first used. The fragments are found by the class name
            // AndroidRule$PlainText and then by each field name, so renaming PlainText, any of its
            // constants or the matching field here breaks the lookup.
            PlainTextUnloadedClassLoader loader = PlainTextUnloadedClassLoader.tryLoad(
                com.uber.okbuck.template.android.AndroidRule.class.getClassLoader(),
                com.uber.okbuck.template.android.AndroidRule.class.getName() + "$PlainText",
                "UTF-8"
            );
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
            PLAIN_TEXT_14_0 = loader.tryGet("PLAIN_TEXT_14_0");
            PLAIN_TEXT_15_0 = loader.tryGet("PLAIN_TEXT_15_0");
            PLAIN_TEXT_16_0 = loader.tryGet("PLAIN_TEXT_16_0");
            PLAIN_TEXT_17_0 = loader.tryGet("PLAIN_TEXT_17_0");
            PLAIN_TEXT_18_0 = loader.tryGet("PLAIN_TEXT_18_0");
            PLAIN_TEXT_19_0 = loader.tryGet("PLAIN_TEXT_19_0");
            PLAIN_TEXT_20_0 = loader.tryGet("PLAIN_TEXT_20_0");
            PLAIN_TEXT_21_0 = loader.tryGet("PLAIN_TEXT_21_0");
            PLAIN_TEXT_22_0 = loader.tryGet("PLAIN_TEXT_22_0");
            PLAIN_TEXT_23_0 = loader.tryGet("PLAIN_TEXT_23_0");
            PLAIN_TEXT_24_0 = loader.tryGet("PLAIN_TEXT_24_0");
            PLAIN_TEXT_25_0 = loader.tryGet("PLAIN_TEXT_25_0");
            PLAIN_TEXT_26_0 = loader.tryGet("PLAIN_TEXT_26_0");
            PLAIN_TEXT_27_0 = loader.tryGet("PLAIN_TEXT_27_0");
            PLAIN_TEXT_28_0 = loader.tryGet("PLAIN_TEXT_28_0");
            PLAIN_TEXT_29_0 = loader.tryGet("PLAIN_TEXT_29_0");
            PLAIN_TEXT_30_0 = loader.tryGet("PLAIN_TEXT_30_0");
            PLAIN_TEXT_31_0 = loader.tryGet("PLAIN_TEXT_31_0");
            PLAIN_TEXT_32_0 = loader.tryGet("PLAIN_TEXT_32_0");
            PLAIN_TEXT_33_0 = loader.tryGet("PLAIN_TEXT_33_0");
            PLAIN_TEXT_34_0 = loader.tryGet("PLAIN_TEXT_34_0");
        }
        
        /**
         * Snapshot of the model taken in the constructor. Only references are copied, so a
         * collection or map that is changed after construction but before rendering shows its new
         * contents.
         */
        protected final Collection srcs;
        protected final Collection exts;
        protected final Collection resources;
        protected final String resourcesRoot;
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
        /**
         * Flags are tested directly in __doRender with no valid() call.
         */
        protected final boolean generateR2;
        protected final boolean forceFinalResourceIds;
        protected final boolean useBinaryResources;
        protected final String resourceUnionPackage;
        protected final String finalRName;
        protected final Collection exportedProvidedDeps;
        
        /**
         * super(model) runs first. The renderer is then set to UTF-8, the same charset used to
         * load the fragments, and given the content type, name and package from AndroidRule's
         * static methods before the values are copied.
         */
        public Template(AndroidRule model) {
            super(model);
            __internal.setCharset("UTF-8");
            __internal.setContentType(AndroidRule.getContentType());
            __internal.setTemplateName(AndroidRule.getTemplateName());
            __internal.setTemplatePackageName(AndroidRule.getTemplatePackageName());
            this.srcs = model.srcs();
            this.exts = model.exts();
            this.resources = model.resources();
            this.resourcesRoot = model.resourcesRoot();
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
            this.forceFinalResourceIds = model.forceFinalResourceIds();
            this.useBinaryResources = model.useBinaryResources();
            this.resourceUnionPackage = model.resourceUnionPackage();
            this.finalRName = model.finalRName();
            this.exportedProvidedDeps = model.exportedProvidedDeps();
        }
        
    
        /**
         * Writes every argument in one fixed order, from srcs to exported_provided_deps. Lists
         * share one shape: an opening fragment, one line per item made of an eight-space indent, a
         * quote, the value and a closing quote with a comma, and then a closing bracket line.
         */
        @Override
        protected void __doRender() throws IOException, RenderingException {
            // Each aboutToExecutePosInTemplate call records a template line and column so that a
            // failure is reported at that spot; it writes nothing itself.
            __internal.aboutToExecutePosInTemplate(2, 1);
            if (true) {
                // The lambda writes only the arguments. Everything around them comes from
                // BuckRule.template(), with the enclosing rule's values when this one is nested.
                __internal.renderValue(BuckRule.template().__body(() -> {
                    __internal.aboutToExecutePosInTemplate(3, 1);
                    if (valid(srcs)) {
                        __internal.aboutToExecutePosInTemplate(4, 5);
                        __internal.writeValue(PLAIN_TEXT_0_0);
                        try {
                            // Cross product: for each source, in the order sorted() gives, one
                            // pattern per extension in sorted() order, so 2 srcs and 3 exts give 6
                            // lines. A ContinueException ends only the current item. A
                            // BreakException is caught just outside its own loop, so one raised in
                            // the inner loop ends only the current source's extensions.
                            Java8Iterator.forEach(sorted(srcs), (Java8Iterator.ConsumeCollection) (src) -> { try {
                                try {
                                    Java8Iterator.forEach(sorted(exts), (Java8Iterator.ConsumeCollection) (ext) -> { try {
                                        __internal.aboutToExecutePosInTemplate(4, 5);
                                        __internal.writeValue(PLAIN_TEXT_1_0);
                                        __internal.aboutToExecutePosInTemplate(4, 9);
                                        __internal.renderValue(src, false);
                                        __internal.aboutToExecutePosInTemplate(4, 5);
                                        __internal.writeValue(PLAIN_TEXT_2_0);
                                        __internal.aboutToExecutePosInTemplate(4, 9);
                                        __internal.renderValue(ext, false);
                                        __internal.aboutToExecutePosInTemplate(4, 5);
                                        __internal.writeValue(PLAIN_TEXT_3_0);
                                    } catch (ContinueException ce) {
                                        /* continue */
                                    } });
                                } catch (BreakException be) {
                                    /* break */
                                }
                            } catch (ContinueException ce) {
                                /* continue */
                            } });
                        } catch (BreakException be) {
                            /* break */
                        }
                        __internal.aboutToExecutePosInTemplate(4, 1);
                        // With excludes the glob's list is closed by "], exclude = [" and the
                        // exclude patterns follow. Both forms end with the same ]) line, written
                        // after this block.
                        if (valid(excludes)) {
                            __internal.aboutToExecutePosInTemplate(5, 5);
                            __internal.writeValue(PLAIN_TEXT_4_0);
                            try {
                                Java8Iterator.forEach(sorted(excludes), (Java8Iterator.ConsumeCollection) (exclude) -> { try {
                                    __internal.aboutToExecutePosInTemplate(5, 5);
                                    __internal.writeValue(PLAIN_TEXT_1_0);
                                    __internal.aboutToExecutePosInTemplate(5, 9);
                                    __internal.renderValue(exclude, false);
                                    __internal.aboutToExecutePosInTemplate(5, 5);
                                    __internal.writeValue(PLAIN_TEXT_3_0);
                                } catch (ContinueException ce) {
                                    /* continue */
                                } });
                            } catch (BreakException be) {
                                /* break */
                            }
                        }
                        __internal.aboutToExecutePosInTemplate(6, 5);
                        __internal.writeValue(PLAIN_TEXT_5_0);
                    }
                    __internal.aboutToExecutePosInTemplate(7, 1);
                    if (valid(resources)) {
                        __internal.aboutToExecutePosInTemplate(8, 5);
                        __internal.writeValue(PLAIN_TEXT_6_0);
                        try {
                            Java8Iterator.forEach(sorted(resources), (Java8Iterator.ConsumeCollection) (resource) -> { try {
                                __internal.aboutToExecutePosInTemplate(8, 5);
                                __internal.writeValue(PLAIN_TEXT_1_0);
                                __internal.aboutToExecutePosInTemplate(8, 9);
                                __internal.renderValue(resource, false);
                                __internal.aboutToExecutePosInTemplate(8, 5);
                                __internal.writeValue(PLAIN_TEXT_7_0);
                            } catch (ContinueException ce) {
                                /* continue */
                            } });
                        } catch (BreakException be) {
                            /* break */
                        }
                        // Closes the call with ]), as srcs does, because resources is also a glob.
                        __internal.aboutToExecutePosInTemplate(8, 5);
                        __internal.writeValue(PLAIN_TEXT_5_0);
                    }
                    __internal.aboutToExecutePosInTemplate(9, 1);
                    // Single strings share one shape: a prefix ending in an opening quote, the
                    // value, then the closing quote and comma. resourcesRoot "src/main/res" gives
                    // resources_root = "src/main/res",.
                    if (valid(resourcesRoot)) {
                        __internal.aboutToExecutePosInTemplate(10, 5);
                        __internal.writeValue(PLAIN_TEXT_8_0);
                        __internal.aboutToExecutePosInTemplate(10, 9);
                        __internal.renderValue(resourcesRoot, false);
                        __internal.aboutToExecutePosInTemplate(10, 5);
                        __internal.writeValue(PLAIN_TEXT_3_0);
                    }
                    __internal.aboutToExecutePosInTemplate(11, 1);
                    // sourceCompatibility "1.8" is written as source = "1.8",.
                    if (valid(sourceCompatibility)) {
                        __internal.aboutToExecutePosInTemplate(12, 5);
                        __internal.writeValue(PLAIN_TEXT_9_0);
                        __internal.aboutToExecutePosInTemplate(12, 9);
                        __internal.renderValue(sourceCompatibility, false);
                        __internal.aboutToExecutePosInTemplate(12, 5);
                        __internal.writeValue(PLAIN_TEXT_3_0);
                    }
                    __internal.aboutToExecutePosInTemplate(13, 1);
                    // targetCompatibility "1.8" is written as target = "1.8",.
                    if (valid(targetCompatibility)) {
                        __internal.aboutToExecutePosInTemplate(14, 5);
                        __internal.writeValue(PLAIN_TEXT_10_0);
                        __internal.aboutToExecutePosInTemplate(14, 9);
                        __internal.renderValue(targetCompatibility, false);
                        __internal.aboutToExecutePosInTemplate(14, 5);
                        __internal.writeValue(PLAIN_TEXT_3_0);
                    }
                    __internal.aboutToExecutePosInTemplate(15, 1);
                    // proguardConfig is a single string, not a list, so only one value can be
                    // named.
                    if (valid(proguardConfig)) {
                        __internal.aboutToExecutePosInTemplate(16, 5);
                        __internal.writeValue(PLAIN_TEXT_11_0);
                        __internal.aboutToExecutePosInTemplate(16, 9);
                        __internal.renderValue(proguardConfig, false);
                        __internal.aboutToExecutePosInTemplate(16, 5);
                        __internal.writeValue(PLAIN_TEXT_3_0);
                    }
                    __internal.aboutToExecutePosInTemplate(17, 1);
                    // testTargets {"//a:test"} gives tests = [, then "//a:test",, then ],. The
                    // list arguments that follow use the same shape with their own opening line.
                    if (valid(testTargets)) {
                        __internal.aboutToExecutePosInTemplate(18, 5);
                        __internal.writeValue(PLAIN_TEXT_12_0);
                        try {
                            Java8Iterator.forEach(sorted(testTargets), (Java8Iterator.ConsumeCollection) (item) -> { try {
                                __internal.aboutToExecutePosInTemplate(18, 5);
                                __internal.writeValue(PLAIN_TEXT_1_0);
                                __internal.aboutToExecutePosInTemplate(18, 9);
                                __internal.renderValue(item, false);
                                __internal.aboutToExecutePosInTemplate(18, 5);
                                __internal.writeValue(PLAIN_TEXT_3_0);
                            } catch (ContinueException ce) {
                                /* continue */
                            } });
                        } catch (BreakException be) {
                            /* break */
                        }
                        __internal.aboutToExecutePosInTemplate(18, 5);
                        __internal.writeValue(PLAIN_TEXT_13_0);
                    }
                    __internal.aboutToExecutePosInTemplate(19, 1);
                    // apPlugins {"//p:plugin"} writes "//p:plugin", between plugins = [ and ],.
                    if (valid(apPlugins)) {
                        __internal.aboutToExecutePosInTemplate(20, 5);
                        __internal.writeValue(PLAIN_TEXT_14_0);
                        try {
                            Java8Iterator.forEach(sorted(apPlugins), (Java8Iterator.ConsumeCollection) (item) -> { try {
                                __internal.aboutToExecutePosInTemplate(20, 5);
                                __internal.writeValue(PLAIN_TEXT_1_0);
                                __internal.aboutToExecutePosInTemplate(20, 9);
                                __internal.renderValue(item, false);
                                __internal.aboutToExecutePosInTemplate(20, 5);
                                __internal.writeValue(PLAIN_TEXT_3_0);
                            } catch (ContinueException ce) {
                                /* continue */
                            } });
                        } catch (BreakException be) {
                            /* break */
                        }
                        __internal.aboutToExecutePosInTemplate(20, 5);
                        __internal.writeValue(PLAIN_TEXT_13_0);
                    }
                    __internal.aboutToExecutePosInTemplate(21, 1);
                    // aptDeps entries go under annotation_processor_deps, one quoted entry per
                    // item.
                    if (valid(aptDeps)) {
                        __internal.aboutToExecutePosInTemplate(22, 5);
                        __internal.writeValue(PLAIN_TEXT_15_0);
                        try {
                            Java8Iterator.forEach(sorted(aptDeps), (Java8Iterator.ConsumeCollection) (item) -> { try {
                                __internal.aboutToExecutePosInTemplate(22, 5);
                                __internal.writeValue(PLAIN_TEXT_1_0);
                                __internal.aboutToExecutePosInTemplate(22, 9);
                                __internal.renderValue(item, false);
                                __internal.aboutToExecutePosInTemplate(22, 5);
                                __internal.writeValue(PLAIN_TEXT_3_0);
                            } catch (ContinueException ce) {
                                /* continue */
                            } });
                        } catch (BreakException be) {
                            /* break */
                        }
                        __internal.aboutToExecutePosInTemplate(22, 5);
                        __internal.writeValue(PLAIN_TEXT_13_0);
                    }
                    __internal.aboutToExecutePosInTemplate(23, 1);
                    // providedDeps entries go under provided_deps, one quoted entry per item.
                    if (valid(providedDeps)) {
                        __internal.aboutToExecutePosInTemplate(24, 5);
                        __internal.writeValue(PLAIN_TEXT_16_0);
                        try {
                            Java8Iterator.forEach(sorted(providedDeps), (Java8Iterator.ConsumeCollection) (item) -> { try {
                                __internal.aboutToExecutePosInTemplate(24, 5);
                                __internal.writeValue(PLAIN_TEXT_1_0);
                                __internal.aboutToExecutePosInTemplate(24, 9);
                                __internal.renderValue(item, false);
                                __internal.aboutToExecutePosInTemplate(24, 5);
                                __internal.writeValue(PLAIN_TEXT_3_0);
                            } catch (ContinueException ce) {
                                /* continue */
                            } });
                        } catch (BreakException be) {
                            /* break */
                        }
                        __internal.aboutToExecutePosInTemplate(24, 5);
                        __internal.writeValue(PLAIN_TEXT_13_0);
                    }
                    __internal.aboutToExecutePosInTemplate(25, 1);
                    // Options {"a": "1", "b": "2"} give the entries "a=1" and "b=2", in the order
                    // sorted() returns the keys. Each value is fetched again with options.get(key)
                    // inside the loop.
                    if (valid(options)) {
                        __internal.aboutToExecutePosInTemplate(26, 5);
                        __internal.writeValue(PLAIN_TEXT_17_0);
                        try {
                            Java8Iterator.forEach(sorted(options.keySet()), (Java8Iterator.ConsumeCollection) (key) -> { try {
                                __internal.aboutToExecutePosInTemplate(26, 5);
                                __internal.writeValue(PLAIN_TEXT_1_0);
                                __internal.aboutToExecutePosInTemplate(26, 9);
                                __internal.renderValue(key, false);
                                __internal.aboutToExecutePosInTemplate(26, 5);
                                __internal.writeValue(PLAIN_TEXT_18_0);
                                __internal.aboutToExecutePosInTemplate(26, 9);
                                __internal.renderValue(options.get(key), false);
                                __internal.aboutToExecutePosInTemplate(26, 5);
                                __internal.writeValue(PLAIN_TEXT_3_0);
                            } catch (ContinueException ce) {
                                /* continue */
                            } });
                        } catch (BreakException be) {
                            /* break */
                        }
                        __internal.aboutToExecutePosInTemplate(26, 5);
                        __internal.writeValue(PLAIN_TEXT_13_0);
                    }
                    __internal.aboutToExecutePosInTemplate(27, 1);
                    // jvmArgs is iterated as given, without sorted(), so a List keeps its own
                    // order in vm_args; the other lists pass through sorted() first.
                    if (valid(jvmArgs)) {
                        __internal.aboutToExecutePosInTemplate(28, 5);
                        __internal.writeValue(PLAIN_TEXT_19_0);
                        try {
                            Java8Iterator.forEach(jvmArgs, (Java8Iterator.ConsumeCollection) (item) -> { try {
                                __internal.aboutToExecutePosInTemplate(28, 5);
                                __internal.writeValue(PLAIN_TEXT_1_0);
                                __internal.aboutToExecutePosInTemplate(28, 9);
                                __internal.renderValue(item, false);
                                __internal.aboutToExecutePosInTemplate(28, 5);
                                __internal.writeValue(PLAIN_TEXT_3_0);
                            } catch (ContinueException ce) {
                                /* continue */
                            } });
                        } catch (BreakException be) {
                            /* break */
                        }
                        __internal.aboutToExecutePosInTemplate(28, 5);
                        __internal.writeValue(PLAIN_TEXT_13_0);
                    }
                    __internal.aboutToExecutePosInTemplate(29, 1);
                    // Env {"A": "x"} writes env = {, then "A": "x",, then },. It is a dict, so it
                    // closes with a brace line rather than the ], used by lists.
                    if (valid(env)) {
                        __internal.aboutToExecutePosInTemplate(30, 5);
                        __internal.writeValue(PLAIN_TEXT_20_0);
                        try {
                            Java8Iterator.forEach(sorted(env.keySet()), (Java8Iterator.ConsumeCollection) (key) -> { try {
                                __internal.aboutToExecutePosInTemplate(30, 5);
                                __internal.writeValue(PLAIN_TEXT_1_0);
                                __internal.aboutToExecutePosInTemplate(30, 9);
                                __internal.renderValue(key, false);
                                __internal.aboutToExecutePosInTemplate(30, 5);
                                __internal.writeValue(PLAIN_TEXT_21_0);
                                __internal.aboutToExecutePosInTemplate(30, 9);
                                __internal.renderValue(env.get(key), false);
                                __internal.aboutToExecutePosInTemplate(30, 5);
                                __internal.writeValue(PLAIN_TEXT_3_0);
                            } catch (ContinueException ce) {
                                /* continue */
                            } });
                        } catch (BreakException be) {
                            /* break */
                        }
                        __internal.aboutToExecutePosInTemplate(30, 5);
                        __internal.writeValue(PLAIN_TEXT_22_0);
                    }
                    __internal.aboutToExecutePosInTemplate(31, 1);
                    // exportedDeps {"//lib:a"} writes "//lib:a", between exported_deps = [ and ],.
                    if (valid(exportedDeps)) {
                        __internal.aboutToExecutePosInTemplate(32, 5);
                        __internal.writeValue(PLAIN_TEXT_23_0);
                        try {
                            Java8Iterator.forEach(sorted(exportedDeps), (Java8Iterator.ConsumeCollection) (item) -> { try {
                                __internal.aboutToExecutePosInTemplate(32, 5);
                                __internal.writeValue(PLAIN_TEXT_1_0);
                                __internal.aboutToExecutePosInTemplate(32, 9);
                                __internal.renderValue(item, false);
                                __internal.aboutToExecutePosInTemplate(32, 5);
                                __internal.writeValue(PLAIN_TEXT_3_0);
                            } catch (ContinueException ce) {
                                /* continue */
                            } });
                        } catch (BreakException be) {
                            /* break */
                        }
                        __internal.aboutToExecutePosInTemplate(32, 5);
                        __internal.writeValue(PLAIN_TEXT_13_0);
                    }
                    __internal.aboutToExecutePosInTemplate(33, 1);
                    // friendPaths entries go under friend_paths, one quoted entry per item.
                    if (valid(friendPaths)) {
                        __internal.aboutToExecutePosInTemplate(34, 5);
                        __internal.writeValue(PLAIN_TEXT_24_0);
                        try {
                            Java8Iterator.forEach(sorted(friendPaths), (Java8Iterator.ConsumeCollection) (item) -> { try {
                                __internal.aboutToExecutePosInTemplate(34, 5);
                                __internal.writeValue(PLAIN_TEXT_1_0);
                                __internal.aboutToExecutePosInTemplate(34, 9);
                                __internal.renderValue(item, false);
                                __internal.aboutToExecutePosInTemplate(34, 5);
                                __internal.writeValue(PLAIN_TEXT_3_0);
                            } catch (ContinueException ce) {
                                /* continue */
                            } });
                        } catch (BreakException be) {
                            /* break */
                        }
                        __internal.aboutToExecutePosInTemplate(34, 5);
                        __internal.writeValue(PLAIN_TEXT_13_0);
                    }
                    __internal.aboutToExecutePosInTemplate(35, 1);
                    // language "kotlin" is written as language = "kotlin",.
                    if (valid(language)) {
                        __internal.aboutToExecutePosInTemplate(36, 5);
                        __internal.writeValue(PLAIN_TEXT_25_0);
                        __internal.aboutToExecutePosInTemplate(36, 9);
                        __internal.renderValue(language, false);
                        __internal.aboutToExecutePosInTemplate(36, 5);
                        __internal.writeValue(PLAIN_TEXT_3_0);
                    }
                    __internal.aboutToExecutePosInTemplate(37, 1);
                    // manifest "AndroidManifest.xml" is written as manifest =
                    // "AndroidManifest.xml",.
                    if (valid(manifest)) {
                        __internal.aboutToExecutePosInTemplate(38, 5);
                        __internal.writeValue(PLAIN_TEXT_26_0);
                        __internal.aboutToExecutePosInTemplate(38, 9);
                        __internal.renderValue(manifest, false);
                        __internal.aboutToExecutePosInTemplate(38, 5);
                        __internal.writeValue(PLAIN_TEXT_3_0);
                    }
                    __internal.aboutToExecutePosInTemplate(39, 1);
                    // Written under robolectric_manifest, as a quoted string.
                    if (valid(robolectricManifest)) {
                        __internal.aboutToExecutePosInTemplate(40, 5);
                        __internal.writeValue(PLAIN_TEXT_27_0);
                        __internal.aboutToExecutePosInTemplate(40, 9);
                        __internal.renderValue(robolectricManifest, false);
                        __internal.aboutToExecutePosInTemplate(40, 5);
                        __internal.writeValue(PLAIN_TEXT_3_0);
                    }
                    __internal.aboutToExecutePosInTemplate(41, 1);
                    // Written under robolectric_runtime_dependency, as a quoted string.
                    if (valid(runtimeDependency)) {
                        __internal.aboutToExecutePosInTemplate(42, 5);
                        __internal.writeValue(PLAIN_TEXT_28_0);
                        __internal.aboutToExecutePosInTemplate(42, 9);
                        __internal.renderValue(runtimeDependency, false);
                        __internal.aboutToExecutePosInTemplate(42, 5);
                        __internal.writeValue(PLAIN_TEXT_3_0);
                    }
                    __internal.aboutToExecutePosInTemplate(43, 1);
                    // Flags write one fixed line such as generate_r2 = True, and carry no value.
                    if (generateR2) {
                        __internal.aboutToExecutePosInTemplate(44, 5);
                        __internal.writeValue(PLAIN_TEXT_29_0);
                    }
                    __internal.aboutToExecutePosInTemplate(45, 1);
                    // A true value writes force_final_resource_ids = True,.
                    if (forceFinalResourceIds) {
                        __internal.aboutToExecutePosInTemplate(46, 5);
                        __internal.writeValue(PLAIN_TEXT_30_0);
                    }
                    __internal.aboutToExecutePosInTemplate(47, 1);
                    // A true value writes use_binary_resources = True,.
                    if (useBinaryResources) {
                        __internal.aboutToExecutePosInTemplate(48, 5);
                        __internal.writeValue(PLAIN_TEXT_31_0);
                    }
                    __internal.aboutToExecutePosInTemplate(49, 1);
                    // resourceUnionPackage "com.example" is written as resource_union_package =
                    // "com.example",.
                    if (valid(resourceUnionPackage)) {
                        __internal.aboutToExecutePosInTemplate(50, 5);
                        __internal.writeValue(PLAIN_TEXT_32_0);
                        __internal.aboutToExecutePosInTemplate(50, 9);
                        __internal.renderValue(resourceUnionPackage, false);
                        __internal.aboutToExecutePosInTemplate(50, 5);
                        __internal.writeValue(PLAIN_TEXT_3_0);
                    }
                    __internal.aboutToExecutePosInTemplate(51, 1);
                    // finalRName is written as final_r_name = "<value>",.
                    if (valid(finalRName)) {
                        __internal.aboutToExecutePosInTemplate(52, 5);
                        __internal.writeValue(PLAIN_TEXT_33_0);
                        __internal.aboutToExecutePosInTemplate(52, 9);
                        __internal.renderValue(finalRName, false);
                        __internal.aboutToExecutePosInTemplate(52, 5);
                        __internal.writeValue(PLAIN_TEXT_3_0);
                    }
                    __internal.aboutToExecutePosInTemplate(53, 1);
                    // Last argument written; whatever BuckRule writes after the body follows it
                    // directly.
                    if (valid(exportedProvidedDeps)) {
                        __internal.aboutToExecutePosInTemplate(54, 5);
                        __internal.writeValue(PLAIN_TEXT_34_0);
                        try {
                            Java8Iterator.forEach(sorted(exportedProvidedDeps), (Java8Iterator.ConsumeCollection) (item) -> { try {
                                __internal.aboutToExecutePosInTemplate(54, 5);
                                __internal.writeValue(PLAIN_TEXT_1_0);
                                __internal.aboutToExecutePosInTemplate(54, 9);
                                __internal.renderValue(item, false);
                                __internal.aboutToExecutePosInTemplate(54, 5);
                                __internal.writeValue(PLAIN_TEXT_3_0);
                            } catch (ContinueException ce) {
                                /* continue */
                            } });
                        } catch (BreakException be) {
                            /* break */
                        }
                        __internal.aboutToExecutePosInTemplate(54, 5);
                        __internal.writeValue(PLAIN_TEXT_13_0);
                    }
                    // Sets the recorded position back to the enclosing BuckRule call, the same
                    // spot recorded on entry, so a failure after the body is reported there.
                    __internal.aboutToExecutePosInTemplate(2, 1);
                }), false);
            }
        }
        
    }
    
    // Loaded by name ("$PlainText") from the template's static initializer.
    private static class PlainText {
        /**
         * Fragments are written verbatim, so their four-space indent and trailing newlines set the
         * BUCK layout; list entries get eight spaces from the shared entry prefix.
         */
        private static final String PLAIN_TEXT_0_0 = "    srcs = glob([\n";
        /**
         * Entry prefix shared by every list, glob and map entry: an indent and an opening quote.
         */
        private static final String PLAIN_TEXT_1_0 = "        \"";
        private static final String PLAIN_TEXT_2_0 = "/**/*.";
        /**
         * Closing quote, comma and newline shared by every entry and every single-string argument;
         * editing it changes all of them at once.
         */
        private static final String PLAIN_TEXT_3_0 = "\",\n";
        private static final String PLAIN_TEXT_4_0 = "    ], exclude = [\n";
        /**
         * Closes a glob call. It is used after srcs, with or without exclude, and after resources.
         */
        private static final String PLAIN_TEXT_5_0 = "    ]),\n";
        private static final String PLAIN_TEXT_6_0 = "    resources = glob([\n";
        private static final String PLAIN_TEXT_7_0 = "/**\",\n";
        private static final String PLAIN_TEXT_8_0 = "    resources_root = \"";
        private static final String PLAIN_TEXT_9_0 = "    source = \"";
        private static final String PLAIN_TEXT_10_0 = "    target = \"";
        private static final String PLAIN_TEXT_11_0 = "    proguard_config = \"";
        private static final String PLAIN_TEXT_12_0 = "    tests = [\n";
        /**
         * Closing line for every plain list argument.
         */
        private static final String PLAIN_TEXT_13_0 = "    ],\n";
        private static final String PLAIN_TEXT_14_0 = "    plugins = [\n";
        private static final String PLAIN_TEXT_15_0 = "    annotation_processor_deps = [\n";
        private static final String PLAIN_TEXT_16_0 = "    provided_deps = [\n";
        private static final String PLAIN_TEXT_17_0 = "    annotation_processor_params = [\n";
        /**
         * Separator between an option key and its value, with no spaces or quotes, so each option
         * stays one quoted string.
         */
        private static final String PLAIN_TEXT_18_0 = "=";
        private static final String PLAIN_TEXT_19_0 = "    vm_args = [\n";
        private static final String PLAIN_TEXT_20_0 = "    env = {\n";
        /**
         * Separator between an env key and its value: it closes the key string and opens the value
         * string.
         */
        private static final String PLAIN_TEXT_21_0 = "\": \"";
        /**
         * Closes the env dict.
         */
        private static final String PLAIN_TEXT_22_0 = "    },\n";
        private static final String PLAIN_TEXT_23_0 = "    exported_deps = [\n";
        private static final String PLAIN_TEXT_24_0 = "    friend_paths = [\n";
        private static final String PLAIN_TEXT_25_0 = "    language = \"";
        private static final String PLAIN_TEXT_26_0 = "    manifest = \"";
        private static final String PLAIN_TEXT_27_0 = "    robolectric_manifest = \"";
        private static final String PLAIN_TEXT_28_0 = "    robolectric_runtime_dependency = \"";
        private static final String PLAIN_TEXT_29_0 = "    generate_r2 = True,\n";
        private static final String PLAIN_TEXT_30_0 = "    force_final_resource_ids = True,\n";
        private static final String PLAIN_TEXT_31_0 = "    use_binary_resources = True,\n";
        private static final String PLAIN_TEXT_32_0 = "    resource_union_package = \"";
        private static final String PLAIN_TEXT_33_0 = "    final_r_name = \"";
        private static final String PLAIN_TEXT_34_0 = "    exported_provided_deps = [\n";
    }
    
}
