/*
 * Shared test steps for a validation service engine. One step finds an XSD on the classpath,
 * starts a validation component and deploys a provider service that checks messages against that
 * schema. It keeps the component and provider configuration in fields inherited from the base
 * class. Another step simulates a request reaching the validate operation with a fixed person
 * document.
 */
package org.ow2.petals.se.validation.steps

import com.ebmwebsourcing.jbi.adaptor.impl.ComponentType
import javax.xml.namespace.QName
import org.ow2.easywsdl.wsdl.api.abstractItf.AbsItfOperation.MEPPatternConstants
import org.ow2.petals.component.api.ServiceConfiguration
import org.ow2.petals.component.api.ServiceConfiguration.ServiceType
import org.ow2.petals.components.steps.AbstractComponentSteps
import org.ow2.petals.se.validation.Constants

/**
 * Abstract functional step level definitions.
 * 
 */
abstract class AbstractValidationProviderSteps extends AbstractComponentSteps {
    /**
     * The same name is used both to look up the classpath resource and as the schema parameter
     * value.
     */
    static final def SCHEMA_FILENAME = "schema.xsd"

    /**
     * Import and start the component, then install a validation provider service on it.
     * 
     * @param componentName
     *            name of the component to import
     * @param nodeName
     *            name of the node
     * @param interfaceName
     *            name of the service interface in format {namespace}Name
     * @param serviceName
     *            name of the service in format {namespace}Name
     * @param endpointName
     *            name of the end point providing the service
     * @return the result of the service installation
     */
    public doImportExternalFileAsService(String componentName, String nodeName, String interfaceName, String serviceName,
    String endpointName) {
        URL schemaUrl = Thread.currentThread().getContextClassLoader().getResource(SCHEMA_FILENAME)
        // Fails the step early if the schema is not on the context classpath.
        assert schemaUrl != null

        def config = createComponentConfiguration(componentName)

        this.component = createAndStartComponent(ComponentType.SE_VALIDATION, config)

        this.provideServiceConfiguration = new ServiceConfiguration("identifyValidationProvideStep", QName
                .valueOf(interfaceName), QName.valueOf(serviceName), endpointName, ServiceType.PROVIDE)
        // The parameter key is built in {namespace}local form, so it is the schema element of the
        // validation namespace.
        provideServiceConfiguration.setParameter("{${Constants.VALIDATION_NS}}schema", SCHEMA_FILENAME)
        provideServiceConfiguration.addResource(schemaUrl)

        return component.installService(provideServiceConfiguration)
    }

    public doRequestReceivedByService(String operationName, String flowInstanceId, String previousStepId) {
        // Only the validate operation is supported; it is sent as an in-out exchange with a fixed
        // person payload.
        if (operationName.equals("{http://petals.ow2.org/components/validation/version-1}validate")) {
            return doRequestReceivedByService(operationName, MEPPatternConstants.IN_OUT.value(), "<ver:person xmlns:ver='${Constants.VALIDATION_NS}'><ver:firstname>richard</ver:firstname><ver:lastname>stallman</ver:lastname></ver:person>", flowInstanceId, previousStepId)
        } else {
            // Any other operation name fails the step.
            assert false
        }
    }
}
