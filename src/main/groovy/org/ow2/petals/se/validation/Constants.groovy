/*
 * Holds one shared constant, the XML namespace URI of the validation component.
 */
package org.ow2.petals.se.validation

class Constants {
    static final String VALIDATION_NS = "http://petals.ow2.org/components/validation/version-1"
}
