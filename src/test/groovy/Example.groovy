/*
 * Installs a validation provider for a Person type and prints what the install returns, then sends
 * a validate request and prints the reply.
 */
import org.ow2.petals.se.validation.steps.AbstractValidationProviderSteps

def steps = new AbstractValidationProviderSteps() {}
println steps.doImportExternalFileAsService("validation", "node", "{urn:example}Person", "{urn:example}PersonService", "personEndpoint")
println steps.doRequestReceivedByService("{http://petals.ow2.org/components/validation/version-1}validate", "flow-1", "step-1")
