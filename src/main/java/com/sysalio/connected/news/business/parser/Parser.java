package com.sysalio.connected.news.business.parser;

import com.sysalio.connected.internal.util.Logger;

import java.io.IOException;
import java.io.StringReader;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * RSS/Atom parser.
 * 
 * @param <T> the type of data the parser creates
 */
public abstract class Parser<T> {

    private static final Logger LOG = Logger.getLogger("connected.news");

    /**
     * The whole document is held in memory and read through a StringReader.
     */
    final String xml;

    public Parser(String xml) {
        assert xml != null;
        this.xml = xml;
    }

    abstract Handler<T> createHandler();

    /**
     * Logs and returns null on I/O, XML or configuration errors instead of throwing, so callers
     * must check for null.
     */
    public T parse() {
        // Get a SAXParser from the SAXPArserFactory.
        SAXParserFactory spf = SAXParserFactory.newInstance();
        // Do not resolve external entities of downloaded feeds.
        try {
            // Features must be set before newSAXParser so that they apply to the parser it
            // creates.
            spf.setFeature("http://xml.org/sax/features/external-general-entities", false);
            spf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        } catch (Exception e) {
            // Feature not supported by this parser; continue with its defaults.
        }
        SAXParser parser;
        try {
            // Each call builds its own factory, parser and handler, so nothing is shared between
            // calls.
            parser = spf.newSAXParser();

            // Create the handler collecting the result.
            Handler<T> handler = createHandler();

            // Parse the XML.
            parser.parse(
                    new InputSource(new StringReader(xml)), handler);
            // Return result.
            return handler.getResult();
        } catch (IOException e) {
            LOG.error(e, "An I/O error occurred during the parsing of the news feed.");
        } catch (SAXException e) {
            LOG.error(e, "The news feed could not be parsed.");
        } catch (ParserConfigurationException e) {
            LOG.error(e, "SAXParser could not be created.");
        }
        return null;
    }
}
