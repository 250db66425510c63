/*
 * Renders an http_archive rule as text through the Rocker runtime. The HttpArchive model collects
 * sha256, stripPrefix, type and urls through chained setters, and buildTemplate passes it to the
 * nested Template, which copies all four values and reads name from its superclass. Rendering
 * always writes name, sha256, type and the url list, but it writes strip_prefix only when the
 * inherited valid check accepts it. Every line ends with a fixed PUBLIC visibility and the closing
 * parenthesis. The fragments come from PlainText as UTF-8 bytes, loaded once in the static block.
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

public class HttpArchive extends Rule {

    private String sha256;

    private String stripPrefix;

    private String type;

    private Collection urls;

    static public ContentType getContentType() {
        return ContentType.RAW;
    }

    static public String getTemplateName() {
        return "HttpArchive.rocker.raw";
    }

    static public String getTemplatePackageName() {
        return "com.uber.okbuck.template.common";
    }

    static public String getHeaderHash() {
        return "-1640593457";
    }

    static public String[] getArgumentNames() {
        // Same order as the parameters of template, which is sha256, stripPrefix, type, urls.
        return new String[] { "sha256", "stripPrefix", "type", "urls" };
    }

    public HttpArchive sha256(String sha256) {
        this.sha256 = sha256;
        return this;
    }

    public String sha256() {
        return sha256;
    }

    public HttpArchive stripPrefix(String stripPrefix) {
        this.stripPrefix = stripPrefix;
        return this;
    }

    public String stripPrefix() {
        return stripPrefix;
    }

    public HttpArchive type(String type) {
        this.type = type;
        return this;
    }

    public String type() {
        return type;
    }

    public HttpArchive urls(Collection urls) {
        this.urls = urls;
        return this;
    }

    public Collection urls() {
        return urls;
    }

    /**
     * One-call construction that chains the four setters in parameter order; name and any other
     * inherited fields stay at their defaults.
     */
    static public HttpArchive template(String sha256, String stripPrefix, String type, Collection urls) {
        return new HttpArchive()
            .sha256(sha256)
            .stripPrefix(stripPrefix)
            .type(type)
            .urls(urls);
    }

    @Override
    protected DefaultRockerTemplate buildTemplate() throws RenderingException {
        // A new Template per call captures the four values as they are now, so later setter calls
        // leave an already built template unchanged.
        return new Template(this);
    }

    static public class Template extends RuleTemplate {

        static private final byte[] PLAIN_TEXT_0_0;

        static private final byte[] PLAIN_TEXT_1_0;

        static private final byte[] PLAIN_TEXT_2_0;

        static private final byte[] PLAIN_TEXT_3_0;

        static private final byte[] PLAIN_TEXT_4_0;

        static private final byte[] PLAIN_TEXT_5_0;

        static private final byte[] PLAIN_TEXT_6_0;

        static private final byte[] PLAIN_TEXT_7_0;

        static {
            // Loads each PlainText constant by field name as UTF-8 bytes through a separate
            // loader, so every tryGet name must match a PlainText field.
            PlainTextUnloadedClassLoader loader = PlainTextUnloadedClassLoader
                .tryLoad(HttpArchive.class.getClassLoader(), HttpArchive.class.getName() + "$PlainText", "UTF-8");
            PLAIN_TEXT_0_0 = loader.tryGet("PLAIN_TEXT_0_0");
            PLAIN_TEXT_1_0 = loader.tryGet("PLAIN_TEXT_1_0");
            PLAIN_TEXT_2_0 = loader.tryGet("PLAIN_TEXT_2_0");
            PLAIN_TEXT_3_0 = loader.tryGet("PLAIN_TEXT_3_0");
            PLAIN_TEXT_4_0 = loader.tryGet("PLAIN_TEXT_4_0");
            PLAIN_TEXT_5_0 = loader.tryGet("PLAIN_TEXT_5_0");
            PLAIN_TEXT_6_0 = loader.tryGet("PLAIN_TEXT_6_0");
            PLAIN_TEXT_7_0 = loader.tryGet("PLAIN_TEXT_7_0");
        }

        protected final String sha256;

        protected final String stripPrefix;

        protected final String type;

        protected final Collection urls;

        /**
         * The four values are copied from the model once here, and rendering reads only these
         * copies.
         */
        public Template(HttpArchive model) {
            super(model);
            __internal.setCharset("UTF-8");
            __internal.setContentType(HttpArchive.getContentType());
            __internal.setTemplateName(HttpArchive.getTemplateName());
            __internal.setTemplatePackageName(HttpArchive.getTemplatePackageName());
            this.sha256 = model.sha256();
            this.stripPrefix = model.stripPrefix();
            this.type = model.type();
            this.urls = model.urls();
        }

        @Override
        @SuppressWarnings("unused")
        protected void __doRender() throws IOException, RenderingException {
            // Each position call records the template line and column so that a failure in the
            // next step is reported there.
            __internal.aboutToExecutePosInTemplate(8, 2);
            __internal.writeValue(PLAIN_TEXT_0_0);
            __internal.aboutToExecutePosInTemplate(11, 13);
            __internal.renderValue(name, false);
            __internal.aboutToExecutePosInTemplate(11, 20);
            __internal.writeValue(PLAIN_TEXT_1_0);
            __internal.aboutToExecutePosInTemplate(12, 15);
            // sha256 is written unconditionally, as is type below; only strip_prefix is guarded.
            __internal.renderValue(sha256, false);
            __internal.aboutToExecutePosInTemplate(12, 24);
            __internal.writeValue(PLAIN_TEXT_2_0);
            __internal.aboutToExecutePosInTemplate(13, 1);
            // strip_prefix appears only when the inherited valid check passes. For example,
            // stripPrefix pkg-1 adds strip_prefix = "pkg-1", between the sha256 and type lines,
            // and a rejected value leaves no line at all.
            if(HttpArchive.valid(stripPrefix)) {
            __internal.aboutToExecutePosInTemplate(13, 27);
            __internal.writeValue(PLAIN_TEXT_3_0);
            __internal.aboutToExecutePosInTemplate(14, 21);
            __internal.renderValue(stripPrefix, false);
            __internal.aboutToExecutePosInTemplate(14, 35);
            // PLAIN_TEXT_2_0 closes the quoted value and ends the line; it is shared by the
            // sha256, strip_prefix and url lines.
            __internal.writeValue(PLAIN_TEXT_2_0);
            __internal.aboutToExecutePosInTemplate(13, 1);
            }
            __internal.aboutToExecutePosInTemplate(15, 2);
            __internal.writeValue(PLAIN_TEXT_4_0);
            __internal.aboutToExecutePosInTemplate(16, 13);
            // type goes inside the quotes opened by PLAIN_TEXT_4_0, and PLAIN_TEXT_5_0 then closes
            // it and opens the urls list.
            __internal.renderValue(type, false);
            __internal.aboutToExecutePosInTemplate(16, 20);
            __internal.writeValue(PLAIN_TEXT_5_0);
            __internal.aboutToExecutePosInTemplate(18, 5);
            // A BreakException from the body ends the whole url loop here, and the closing text is
            // still written afterwards.
            try {
            Java8Iterator.forEach(HttpArchive.sorted(urls), (Java8Iterator.ConsumeCollection) (url) -> {
                // A ContinueException ends only the current url, and the loop moves on to the next
                // one.
                try {
            __internal.aboutToExecutePosInTemplate(18, 32);
            __internal.writeValue(PLAIN_TEXT_6_0);
            __internal.aboutToExecutePosInTemplate(19, 10);
            __internal.renderValue((String) url, false);
            __internal.aboutToExecutePosInTemplate(19, 14);
            __internal.writeValue(PLAIN_TEXT_2_0);
                __internal.aboutToExecutePosInTemplate(18, 5);
                } catch (ContinueException e) {
                }
            });} catch(BreakException e) {
            }
            __internal.aboutToExecutePosInTemplate(20, 6);
            // Always closes the urls list and adds a fixed PUBLIC visibility, ignoring any
            // inherited visibility setting.
            __internal.writeValue(PLAIN_TEXT_7_0);
        }
    }

    static private class PlainText {
        /**
         * Fragment names must match the tryGet calls in the static block; PLAIN_TEXT_2_0 is reused
         * as the line ending for sha256, strip_prefix and every url.
         */
        static private final String PLAIN_TEXT_0_0 = "http_archive(\n    name = \"";

        static private final String PLAIN_TEXT_1_0 = "\",\n    sha256 = \"";

        static private final String PLAIN_TEXT_2_0 = "\",\n";

        static private final String PLAIN_TEXT_3_0 = "    strip_prefix = \"";

        static private final String PLAIN_TEXT_4_0 = "    type = \"";

        static private final String PLAIN_TEXT_5_0 = "\",\n    urls = [\n";

        static private final String PLAIN_TEXT_6_0 = "        \"";

        static private final String PLAIN_TEXT_7_0 = "    ],\n    visibility = [\"PUBLIC\"],\n)\n";

    }
}
