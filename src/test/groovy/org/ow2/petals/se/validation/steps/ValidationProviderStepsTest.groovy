/*
 * Tests the validation provider steps. Each test first installs a provider through install, then
 * checks one outcome: the returned endpoint name, a failure when the class path has no resources,
 * the document returned for the validate operation, or a failure for another operation.
 */
package org.ow2.petals.se.validation.steps

import static org.junit.Assert.assertEquals

import org.junit.Test

class ValidationProviderStepsTest {
    /**
     * Namespace prefix in braces; appending a local name gives a string such as the validate
     * operation name, in the form QName.valueOf parses.
     */
    static final String NS = "{http://petals.ow2.org/components/validation/version-1}"

    /**
     * JUnit creates a new test object for each test method, so every test gets a fresh steps
     * instance and no installed service carries over between tests.
     */
    def steps = new AbstractValidationProviderSteps() {}

    def install() {
        steps.doImportExternalFileAsService("validation", "node", "{urn:test}Person", "{urn:test}PersonService", "edp")
    }

    @Test
    void installsTheProviderFromTheSchema() {
        assertEquals("edp", install())
    }

    @Test(expected = AssertionError)
    void failsWhenTheSchemaIsNotOnTheClasspath() {
        Thread thread = Thread.currentThread()
        ClassLoader loader = thread.contextClassLoader
        // With no URLs and a null parent, this loader finds no class-path resources, so a schema
        // looked up through it is not found.
        thread.contextClassLoader = new URLClassLoader(new URL[0], (ClassLoader) null)
        try {
            install()
        } finally {
            // Restored in finally so that later tests on this thread get the normal loader even
            // when install throws.
            thread.contextClassLoader = loader
        }
    }

    @Test
    void validateReturnsThePersonDocument() {
        install()
        assert steps.doRequestReceivedByService("${NS}validate", "flow", "step").contains("<ver:lastname>stallman</ver:lastname>")
    }

    @Test(expected = AssertionError)
    void failsOnAnotherOperation() {
        install()
        // Expected to raise an AssertionError because this is not the validate operation.
        steps.doRequestReceivedByService("${NS}notify", "flow", "step")
    }
}
