/*
 * Parses a path expression into a stack of Step objects and can turn the steps back into text. The
 * parsing constructor reads the expression through an XPathLexer; a leading "/" marks the path
 * absolute, and a doubled "/" marks the next step as a descendant step. Each Step is built from
 * the lexer and consumes that step's tokens, leaving the lexer on the next separator or at end of
 * input. compile keeps one parsed instance per expression string in a shared static Hashtable, so
 * callers asking for the same text share an object. toString returns the source text, or text
 * rebuilt from the steps when none was kept.
 */
package unnamed;

import com.hp.hpl.sparta.xpath.XPathException;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Stack;

public class XPath {
    public static Hashtable cache = new Hashtable();
    public String expression;
    public Stack steps = new Stack();
    public boolean absolute;

    /**
     * Built from steps alone, so expression is null and toString rebuilds it on first use.
     */
    public XPath(boolean absolute, Step[] stepArray) {
        for(int i = 0; i < stepArray.length; ++i) {
            this.steps.addElement(stepArray[i]);
        }

        this.absolute = absolute;
        this.expression = null;
    }

    public XPath(String expr) throws XPathException {
        // The string is encoded to bytes and decoded again, both with the platform default
        // charset.
        this(expr, new InputStreamReader(new ByteArrayInputStream(expr.getBytes())));
    }

    public XPath(String expr, Reader reader) throws XPathException {
        try {
            this.expression = expr;
            XPathLexer lexer = new XPathLexer(reader);
            lexer.allowChar('/');
            lexer.allowChar('.');
            lexer.allowPair(':', ':');
            lexer.allowPair('_', '_');
            boolean descendant = false;
            // Example: "//a/b" is absolute with a descendant first step, "/a" is absolute, and
            // "a/b" is relative.
            if (lexer.read() == 47) {
                this.absolute = true;
                if (lexer.read() == 47) {
                    descendant = true;
                    lexer.read();
                }
            } else {
                this.absolute = false;
            }

            this.steps.push(new Step(this, descendant, lexer));

            // 47 is '/', separating the steps
            while(lexer.current == 47) {
                descendant = false;
                if (lexer.read() == 47) {
                    descendant = true;
                    lexer.read();
                }

                this.steps.push(new Step(this, descendant, lexer));
            }

            // After the last step the lexer must be at end of input (-1); anything left over is an
            // error.
            if (lexer.current != -1) {
                throw new XPathException(this, "at end of XPATH expression", lexer, "end of expression");
            }
        } catch (IOException e) {
            throw new XPathException(this, e);
        }
    }

    public static XPath compile(String expr) throws XPathException {
        // Lookup and insert run under one lock, so concurrent calls with the same text parse it
        // once and get the same instance.
        synchronized(cache) {
            XPath xpath = (XPath)cache.get(expr);
            if (xpath == null) {
                xpath = new XPath(expr);
                cache.put(expr, xpath);
            }

            return xpath;
        }
    }

    public final String buildPath() {
        StringBuffer buffer = new StringBuffer();
        boolean first = true;

        // A "/" goes before every step except the first step of a relative path, and a second "/"
        // follows for descendant steps: an absolute path with steps a (descendant) and b gives
        // "//a/b".
        for(Enumeration e = this.steps.elements(); e.hasMoreElements(); first = false) {
            Step step = (Step)e.nextElement();
            if (!first || this.absolute) {
                buffer.append('/');
                if (step.isDescendant()) {
                    buffer.append('/');
                }
            }

            buffer.append(step.toString());
        }

        return buffer.toString();
    }

    public boolean endsWithAttribute() {
        // Reads the last step pushed; with no steps, which is possible only through the array
        // constructor given an empty array, peek throws EmptyStackException.
        return ((Step)this.steps.peek()).isAttribute();
    }

    @Override
    public Object clone() {
        // Copies the step references in order into a new XPath that keeps absolute but not
        // expression.
        int size = this.steps.size();
        Step[] stepArray = new Step[size];
        Enumeration e = this.steps.elements();

        for(int i = 0; i < size; ++i) {
            stepArray[i] = (Step)e.nextElement();
        }

        return new XPath(this.absolute, stepArray);
    }

    public Enumeration getSteps() {
        return this.steps.elements();
    }

    public boolean isAbsolute() {
        return this.absolute;
    }

    @Override
    public String toString() {
        // Built once and then kept.
        if (this.expression == null) {
            this.expression = this.buildPath();
        }

        return this.expression;
    }
}
