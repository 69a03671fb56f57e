// Stand-in for the WSDL library's operation, with its message exchange patterns.
package org.ow2.easywsdl.wsdl.api.abstractItf

interface AbsItfOperation {
    enum MEPPatternConstants {
        IN_OUT

        String value() { "http://www.w3.org/ns/wsdl/in-out" }
    }
}
