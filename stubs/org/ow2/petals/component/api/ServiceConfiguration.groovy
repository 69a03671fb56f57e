// Stand-in for the component framework's service configuration.
package org.ow2.petals.component.api

import javax.xml.namespace.QName

class ServiceConfiguration {
    enum ServiceType { PROVIDE }

    final String endpointName
    final Map<String, String> parameters = [:]
    final List<URL> resources = []

    /**
     * This stub keeps only the endpoint name, unlike the framework's class, which also keeps the
     * other arguments.
     */
    ServiceConfiguration(String id, QName interfaceName, QName serviceName, String endpointName, ServiceType role) {
        this.endpointName = endpointName
    }

    void setParameter(String name, String value) { parameters[name] = value }

    void addResource(URL resource) { resources << resource }
}
