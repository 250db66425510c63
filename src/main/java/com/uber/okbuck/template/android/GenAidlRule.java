/*
 * Renders a rule that turns one AIDL file into Buck build text, with an optional manifest and an
 * optional list of dependencies. GenAidlRule holds four settings through fluent setters, and
 * buildTemplate passes it to the nested Template, which copies them. __doRender writes the call
 * head from the inherited ruleType and name fields, then one quoted field per line, and closes
 * with a parenthesis. Text pieces come from the PlainText constants, which are loaded as bytes
 * once, when Template is initialised; PLAIN_TEXT_3_0 is shared by every line that ends in a
 * closing quote and a comma.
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

public class GenAidlRule extends Rule  {
    
    public static ContentType getContentType() {
        return ContentType.RAW;
    }
    
    public static String getTemplateName() {
        return "GenAidlRule.rocker.raw";
    }
    
    public static String getTemplatePackageName() {
        return "com.uber.okbuck.template.android";
    }
    
    public static String getHeaderHash() {
        return "-372271118";
    }
    
    public static String[] getArgumentNames() {
        // Same order as the template(...) parameters and the fields.
        return new String[]{"aidlFilePath", "importPath", "manifest", "aidlDeps"};
    }
    
    private String aidlFilePath;
    private String importPath;
    private String manifest;
    private Collection aidlDeps;
    
    public GenAidlRule aidlFilePath(String aidlFilePath) {
        this.aidlFilePath = aidlFilePath;
        return this;
    }
    
    public String aidlFilePath() {
        return aidlFilePath;
    }
    
    public GenAidlRule importPath(String importPath) {
        this.importPath = importPath;
        return this;
    }
    
    public String importPath() {
        return importPath;
    }
    
    public GenAidlRule manifest(String manifest) {
        this.manifest = manifest;
        return this;
    }
    
    public String manifest() {
        return manifest;
    }
    
    public GenAidlRule aidlDeps(Collection aidlDeps) {
        this.aidlDeps = aidlDeps;
        return this;
    }
    
    public Collection aidlDeps() {
        return aidlDeps;
    }

    /**
     * Factory that sets all four fields; manifest and aidlDeps may be passed in a state that
     * valid(...) rejects, so their lines are left out.
     */
    public static GenAidlRule template(String aidlFilePath, String importPath, String manifest, Collection aidlDeps) {
        return new GenAidlRule()
            .aidlFilePath(aidlFilePath)
            .importPath(importPath)
            .manifest(manifest)
            .aidlDeps(aidlDeps);
    }
    
    @Override
    protected DefaultRockerTemplate buildTemplate() throws RenderingException {
        return new com.uber.okbuck.template.android.GenAidlRule.Template(this);
    }
    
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
        
        static {
            // Reads the nine text pieces from the nested PlainText class, decoding them as UTF-8.
            PlainTextUnloadedClassLoader loader = PlainTextUnloadedClassLoader.tryLoad(
                com.uber.okbuck.template.android.GenAidlRule.class.getClassLoader(),
                com.uber.okbuck.template.android.GenAidlRule.class.getName() + "$PlainText",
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
        }
        
        protected final String aidlFilePath;
        protected final String importPath;
        protected final String manifest;
        protected final Collection aidlDeps;
        
        /**
         * Snapshot of the model's four values, taken once; later setter calls on the model do not
         * reach this Template.
         */
        public Template(GenAidlRule model) {
            super(model);
            __internal.setCharset("UTF-8");
            __internal.setContentType(GenAidlRule.getContentType());
            __internal.setTemplateName(GenAidlRule.getTemplateName());
            __internal.setTemplatePackageName(GenAidlRule.getTemplatePackageName());
            this.aidlFilePath = model.aidlFilePath();
            this.importPath = model.importPath();
            this.manifest = model.manifest();
            this.aidlDeps = model.aidlDeps();
        }
        
    
        @Override
        protected void __doRender() throws IOException, RenderingException {
            __internal.aboutToExecutePosInTemplate(3, 1);
            if (true) {
                // ruleType and name are fields inherited from RuleTemplate, not set in this file;
                // ruleType becomes the call name right before the opening parenthesis.
                __internal.renderValue(ruleType, false);
                    
                __internal.aboutToExecutePosInTemplate(3, 12);
                __internal.writeValue(PLAIN_TEXT_0_0);
                    
                __internal.aboutToExecutePosInTemplate(4, 13);
                __internal.renderValue(name, false);
                    
                __internal.aboutToExecutePosInTemplate(4, 18);
                __internal.writeValue(PLAIN_TEXT_1_0);
                    
                __internal.aboutToExecutePosInTemplate(5, 14);
                // Example: with aidlFilePath "src/I.aidl" and importPath "src", the next lines
                // read aidls = "src/I.aidl", and then imports = "src",.
                __internal.renderValue(aidlFilePath, false);
                    
                __internal.aboutToExecutePosInTemplate(5, 27);
                __internal.writeValue(PLAIN_TEXT_2_0);
                    
                __internal.aboutToExecutePosInTemplate(6, 16);
                __internal.renderValue(importPath, false);
                    
                __internal.aboutToExecutePosInTemplate(6, 27);
                __internal.writeValue(PLAIN_TEXT_3_0);
                    
                __internal.aboutToExecutePosInTemplate(7, 1);
                // The manifest line appears only when valid(manifest) holds; the closing quote and
                // comma reuse PLAIN_TEXT_3_0.
                if (valid(manifest)) {
                    __internal.aboutToExecutePosInTemplate(7, 24);
                    __internal.writeValue(PLAIN_TEXT_4_0);
                        
                    __internal.aboutToExecutePosInTemplate(8, 17);
                    __internal.renderValue(manifest, false);
                        
                    __internal.aboutToExecutePosInTemplate(8, 26);
                    __internal.writeValue(PLAIN_TEXT_3_0);
                    __internal.aboutToExecutePosInTemplate(7, 1);
                }
                __internal.aboutToExecutePosInTemplate(10, 1);
                // The deps block, with its brackets, is written only when valid(aidlDeps) holds,
                // so no empty list is emitted.
                if (valid(aidlDeps)) {
                    __internal.aboutToExecutePosInTemplate(10, 24);
                    __internal.writeValue(PLAIN_TEXT_5_0);
                        
                    __internal.aboutToExecutePosInTemplate(12, 5);
                    try {
                        // Iterates whatever sorted(aidlDeps) returns and treats each element as a
                        // String; each entry becomes its own line in double quotes followed by a
                        // comma.
                        Java8Iterator.forEach(sorted(aidlDeps), (Java8Iterator.ConsumeCollection<String>) (aidlDep) -> { try {
                            __internal.aboutToExecutePosInTemplate(12, 40);
                            __internal.writeValue(PLAIN_TEXT_6_0);
                                
                            __internal.aboutToExecutePosInTemplate(13, 10);
                            __internal.renderValue(aidlDep, false);
                                
                            __internal.aboutToExecutePosInTemplate(13, 18);
                            __internal.writeValue(PLAIN_TEXT_3_0);
                            __internal.aboutToExecutePosInTemplate(12, 5);
                        } catch (ContinueException ce) {
                            /* continue */
                        } });
                    } catch (BreakException be) {
                        /* break */
                    }
                    
                    __internal.aboutToExecutePosInTemplate(14, 6);
                    __internal.writeValue(PLAIN_TEXT_7_0);
                    __internal.aboutToExecutePosInTemplate(10, 1);
                }
                __internal.aboutToExecutePosInTemplate(16, 2);
                // The closing parenthesis is written whatever branches ran above, so the call is
                // always closed.
                __internal.writeValue(PLAIN_TEXT_8_0);
            }
        }
        
    }
    
    // Loaded by name ("$PlainText") from the template's static initializer.
    private static class PlainText {
        private static final String PLAIN_TEXT_0_0 = "(\n    name = \"";
        private static final String PLAIN_TEXT_1_0 = "\",\n    aidls = \"";
        private static final String PLAIN_TEXT_2_0 = "\",\n    imports = \"";
        private static final String PLAIN_TEXT_3_0 = "\",\n";
        private static final String PLAIN_TEXT_4_0 = "    manifest = \"";
        private static final String PLAIN_TEXT_5_0 = "    deps = [\n";
        private static final String PLAIN_TEXT_6_0 = "        \"";
        private static final String PLAIN_TEXT_7_0 = "    ],\n";
        private static final String PLAIN_TEXT_8_0 = ")\n";
    }
    
}
