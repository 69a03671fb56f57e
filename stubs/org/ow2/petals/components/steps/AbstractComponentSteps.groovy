// Stand-in for the test framework's component steps: an in-memory component in place of the container.
package org.ow2.petals.components.steps

import com.ebmwebsourcing.jbi.adaptor.impl.ComponentType
import javax.xml.XMLConstants
import javax.xml.namespace.QName
import javax.xml.transform.stream.StreamSource
import javax.xml.validation.SchemaFactory
import javax.xml.validation.Validator
import org.ow2.petals.component.api.ServiceConfiguration

abstract class AbstractComponentSteps {
    def component
    ServiceConfiguration provideServiceConfiguration

    def createComponentConfiguration(String componentName) { [name: componentName] }

    def createAndStartComponent(ComponentType type, config) { new ValidationComponent() }

    /**
     * This stub ignores the operation, MEP and flow ids, then validates and echoes the payload,
     * unlike the framework, which sends a message exchange.
     */
    def doRequestReceivedByService(String operationName, String mep, String payload, String flowInstanceId, String previousStepId) {
        component.validator.validate(new StreamSource(new StringReader(payload)))
        return payload
    }
}

class ValidationComponent {
    Validator validator

    String installService(ServiceConfiguration service) {
        String schemaName = service.parameters.find { QName.valueOf(it.key).localPart == "schema" }.value
        URL schema = service.resources.find { it.path.endsWith("/$schemaName") }
        validator = SchemaFactory.newInstance(XMLConstants.W3C_XML_SCHEMA_NS_URI).newSchema(schema).newValidator()
        return service.endpointName
    }
}
