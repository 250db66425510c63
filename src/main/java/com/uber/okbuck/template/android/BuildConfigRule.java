/*
 * Renders a Buck build-config rule body, with a package line and an optional list of values,
 * inside the wrapper that BuckRule.template supplies. BuildConfigRule holds pkg and values through
 * fluent setters, and buildTemplate passes it to the nested Template, which copies both fields.
 * During rendering, the lambda given to __body writes this rule's own lines, and BuckRule renders
 * the text around them. The literal text pieces come from the PlainText constants, which are
 * loaded as bytes once, when Template is initialised.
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

public class BuildConfigRule extends Rule  {
    
    public static ContentType getContentType() {
        return ContentType.RAW;
    }
    
    public static String getTemplateName() {
        return "BuildConfigRule.rocker.raw";
    }
    
    public static String getTemplatePackageName() {
        return "com.uber.okbuck.template.android";
    }
    
    public static String getHeaderHash() {
        return "824138402";
    }
    
    public static String[] getArgumentNames() {
        // Order matches the template(pkg, values) parameters and the two fields.
        return new String[]{"pkg", "values"};
    }
    
    private String pkg;
    private Collection values;
    
    public BuildConfigRule pkg(String pkg) {
        this.pkg = pkg;
        return this;
    }
    
    public String pkg() {
        return pkg;
    }
    
    public BuildConfigRule values(Collection values) {
        this.values = values;
        return this;
    }
    
    public Collection values() {
        return values;
    }

    /**
     * One-call factory; with values left null, the rendered body holds only the package line,
     * provided valid(values) rejects null.
     */
    public static BuildConfigRule template(String pkg, Collection values) {
        return new BuildConfigRule()
            .pkg(pkg)
            .values(values);
    }
    
    @Override
    protected DefaultRockerTemplate buildTemplate() throws RenderingException {
        return new com.uber.okbuck.template.android.BuildConfigRule.Template(this);
    }
    
    public static class Template extends RuleTemplate {
        
        private static final byte[] PLAIN_TEXT_0_0;
        private static final byte[] PLAIN_TEXT_1_0;
        private static final byte[] PLAIN_TEXT_2_0;
        private static final byte[] PLAIN_TEXT_3_0;
        private static final byte[] PLAIN_TEXT_4_0;
        private static final byte[] PLAIN_TEXT_5_0;
        
        static {
            // Reads the six text pieces from the nested PlainText class by name, decoding them as
            // UTF-8.
            PlainTextUnloadedClassLoader loader = PlainTextUnloadedClassLoader.tryLoad(
                com.uber.okbuck.template.android.BuildConfigRule.class.getClassLoader(),
                com.uber.okbuck.template.android.BuildConfigRule.class.getName() + "$PlainText",
                "UTF-8"
            );
            PLAIN_TEXT_0_0 = loader.tryGet("PLAIN_TEXT_0_0");
            PLAIN_TEXT_1_0 = loader.tryGet("PLAIN_TEXT_1_0");
            PLAIN_TEXT_2_0 = loader.tryGet("PLAIN_TEXT_2_0");
            PLAIN_TEXT_3_0 = loader.tryGet("PLAIN_TEXT_3_0");
            PLAIN_TEXT_4_0 = loader.tryGet("PLAIN_TEXT_4_0");
            PLAIN_TEXT_5_0 = loader.tryGet("PLAIN_TEXT_5_0");
        }
        
        protected final String pkg;
        protected final Collection values;
        
        /**
         * Copies pkg and the values reference; swapping either on the model later does not affect
         * this Template.
         */
        public Template(BuildConfigRule model) {
            super(model);
            __internal.setCharset("UTF-8");
            __internal.setContentType(BuildConfigRule.getContentType());
            __internal.setTemplateName(BuildConfigRule.getTemplateName());
            __internal.setTemplatePackageName(BuildConfigRule.getTemplatePackageName());
            this.pkg = model.pkg();
            this.values = model.values();
        }
        
    
        @Override
        protected void __doRender() throws IOException, RenderingException {
            __internal.aboutToExecutePosInTemplate(3, 1);
            if (true) {
                // This file's lines are produced inside the lambda, so BuckRule decides where they
                // appear in the final rule.
                __internal.renderValue(BuckRule.template().__body(() -> {
                    __internal.aboutToExecutePosInTemplate(3, 56);
                    __internal.writeValue(PLAIN_TEXT_0_0);
                        
                    __internal.aboutToExecutePosInTemplate(4, 16);
                    // pkg is placed between the package = " prefix and the ", suffix with no
                    // quoting of its own, so a quote inside pkg would end the string early.
                    __internal.renderValue(pkg, false);
                        
                    __internal.aboutToExecutePosInTemplate(4, 20);
                    __internal.writeValue(PLAIN_TEXT_1_0);
                        
                    __internal.aboutToExecutePosInTemplate(5, 1);
                    // The whole values block, both brackets included, is skipped when
                    // valid(values) is false, so the output never holds an empty list.
                    if (valid(values)) {
                        __internal.aboutToExecutePosInTemplate(5, 22);
                        __internal.writeValue(PLAIN_TEXT_2_0);
                            
                        __internal.aboutToExecutePosInTemplate(7, 5);
                        try {
                            // Elements are visited in the collection's own iteration order and
                            // rendered one per line. Example: values ["String A = \"x\""] with pkg
                            // "com.example" gives package = "com.example", then values = [, then
                            // '{String A = "x"}' wrapped in single quotes with a comma, then ],.
                            Java8Iterator.forEach(values, (Java8Iterator.ConsumeCollection ) (value) -> { try {
                                __internal.aboutToExecutePosInTemplate(7, 28);
                                __internal.writeValue(PLAIN_TEXT_3_0);
                                    
                                __internal.aboutToExecutePosInTemplate(8, 10);
                                __internal.renderValue(value, false);
                                    
                                __internal.aboutToExecutePosInTemplate(8, 16);
                                __internal.writeValue(PLAIN_TEXT_4_0);
                                __internal.aboutToExecutePosInTemplate(7, 5);
                            } catch (ContinueException ce) {
                                /* continue */
                            } });
                        } catch (BreakException be) {
                            /* break */
                        }
                        
                        __internal.aboutToExecutePosInTemplate(9, 6);
                        // Closes the list; this piece is written only on the branch that opened
                        // it.
                        __internal.writeValue(PLAIN_TEXT_5_0);
                        __internal.aboutToExecutePosInTemplate(5, 1);
                    }
                    __internal.aboutToExecutePosInTemplate(3, 1);
                }), false);
            }
        }
        
    }
    
    // Loaded by name ("$PlainText") from the template's static initializer.
    private static class PlainText {
        private static final String PLAIN_TEXT_0_0 = "    package = \"";
        private static final String PLAIN_TEXT_1_0 = "\",\n";
        private static final String PLAIN_TEXT_2_0 = "    values = [\n";
        private static final String PLAIN_TEXT_3_0 = "        '";
        private static final String PLAIN_TEXT_4_0 = "',\n";
        private static final String PLAIN_TEXT_5_0 = "    ],\n";
    }
    
}
