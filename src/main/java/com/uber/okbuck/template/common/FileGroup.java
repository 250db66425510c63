/*
 * Renders a filegroup rule as text through the Rocker runtime. The outer class is a fluent model
 * that holds the sources collection, and buildTemplate hands it to the nested Template, which
 * copies the reference when it is built. Rendering interleaves fixed text fragments with the
 * inherited name and each source, all as UTF-8. The fragments are kept as strings in PlainText and
 * are turned into byte arrays once, in Template's static block, before any render can run.
 */
package com.uber.okbuck.template.common;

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

public class FileGroup extends Rule {

    private Collection sources;

    static public ContentType getContentType() {
        return ContentType.RAW;
    }

    static public String getTemplateName() {
        return "FileGroup.rocker.raw";
    }

    static public String getTemplatePackageName() {
        return "com.uber.okbuck.template.common";
    }

    static public String getHeaderHash() {
        return "1427748498";
    }

    static public String[] getArgumentNames() {
        // Listed in the same order as the parameters of template, so keep the two in step when
        // adding an argument.
        return new String[] { "sources" };
    }

    /**
     * Returns this so calls can be chained; the collection reference is stored as given and read
     * again only when a Template is built from this model.
     */
    public FileGroup sources(Collection sources) {
        this.sources = sources;
        return this;
    }

    public Collection sources() {
        return sources;
    }

    /**
     * One-call equivalent of new FileGroup().sources(sources); any inherited settings such as name
     * are still left at their defaults.
     */
    static public FileGroup template(Collection sources) {
        return new FileGroup()
            .sources(sources);
    }

    @Override
    protected DefaultRockerTemplate buildTemplate() throws RenderingException {
        // Each call builds a new Template that captures the current sources reference, so setter
        // calls made after this point do not affect that template.
        return new Template(this);
    }

    static public class Template extends RuleTemplate {

        static private final byte[] PLAIN_TEXT_0_0;

        static private final byte[] PLAIN_TEXT_1_0;

        static private final byte[] PLAIN_TEXT_2_0;

        static private final byte[] PLAIN_TEXT_3_0;

        static private final byte[] PLAIN_TEXT_4_0;

        static {
            // Loads PlainText through a separate class loader and reads each constant by its field
            // name as UTF-8 bytes, so every name passed to tryGet must match a field in PlainText
            // exactly.
            PlainTextUnloadedClassLoader loader = PlainTextUnloadedClassLoader
                .tryLoad(FileGroup.class.getClassLoader(), FileGroup.class.getName() + "$PlainText", "UTF-8");
            PLAIN_TEXT_0_0 = loader.tryGet("PLAIN_TEXT_0_0");
            PLAIN_TEXT_1_0 = loader.tryGet("PLAIN_TEXT_1_0");
            PLAIN_TEXT_2_0 = loader.tryGet("PLAIN_TEXT_2_0");
            PLAIN_TEXT_3_0 = loader.tryGet("PLAIN_TEXT_3_0");
            PLAIN_TEXT_4_0 = loader.tryGet("PLAIN_TEXT_4_0");
        }

        protected final Collection sources;

        public Template(FileGroup model) {
            super(model);
            // The charset must agree with the UTF-8 used above to turn the PlainText strings into
            // bytes.
            __internal.setCharset("UTF-8");
            __internal.setContentType(FileGroup.getContentType());
            __internal.setTemplateName(FileGroup.getTemplateName());
            __internal.setTemplatePackageName(FileGroup.getTemplatePackageName());
            this.sources = model.sources();
        }

        @Override
        @SuppressWarnings("unused")
        protected void __doRender() throws IOException, RenderingException {
            // Each position call records the template line and column about to run, so a failure
            // in the next write is reported against that spot.
            __internal.aboutToExecutePosInTemplate(5, 2);
            __internal.writeValue(PLAIN_TEXT_0_0);
            __internal.aboutToExecutePosInTemplate(8, 13);
            __internal.renderValue(name, false);
            __internal.aboutToExecutePosInTemplate(8, 18);
            __internal.writeValue(PLAIN_TEXT_1_0);
            __internal.aboutToExecutePosInTemplate(10, 5);
            // A break inside the loop body throws BreakException, which ends the whole forEach
            // here and lets rendering carry on with the closing text.
            try {
            // Entries come in the order returned by the inherited sorted helper and are cast to
            // String, so a non-String element throws ClassCastException. For example, sources
            // a.txt and b.txt add the lines "a.txt", and "b.txt", each indented inside srcs = [ ];
            // an empty collection leaves the list empty.
            Java8Iterator.forEach(FileGroup.sorted(sources), (Java8Iterator.ConsumeCollection) (source) -> {
                // A ContinueException from the body ends only the current element, and the loop
                // moves on to the next one.
                try {
            __internal.aboutToExecutePosInTemplate(10, 38);
            __internal.writeValue(PLAIN_TEXT_2_0);
            __internal.aboutToExecutePosInTemplate(11, 10);
            __internal.renderValue((String) source, false);
            __internal.aboutToExecutePosInTemplate(11, 17);
            __internal.writeValue(PLAIN_TEXT_3_0);
                __internal.aboutToExecutePosInTemplate(10, 5);
                } catch (ContinueException e) {
                }
            });} catch(BreakException e) {
            }
            __internal.aboutToExecutePosInTemplate(12, 6);
            // Closes the list and always writes a PUBLIC visibility and the closing parenthesis,
            // whatever the input was.
            __internal.writeValue(PLAIN_TEXT_4_0);
        }
    }

    static private class PlainText {
        static private final String PLAIN_TEXT_0_0 = "filegroup(\n    name = \"";

        static private final String PLAIN_TEXT_1_0 = "\",\n    srcs = [\n";

        static private final String PLAIN_TEXT_2_0 = "        \"";

        static private final String PLAIN_TEXT_3_0 = "\",\n";

        static private final String PLAIN_TEXT_4_0 = "    ],\n    visibility = [\"PUBLIC\"],\n)\n";

    }
}
