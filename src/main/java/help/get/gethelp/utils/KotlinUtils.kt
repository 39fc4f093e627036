/*
 * Small helpers: a case-insensitive substring test, and a filter that keeps only services with
 * priority above zero, in their original order.
 */
package help.get.gethelp.utils

import help.get.gethelp.api.response.Service

object KotlinUtils {

    fun containsIgnoreCase(input: String, what: String): Boolean = input.contains(what, true)

    fun getHighPriorityServices(services: List<Service>): List<Service> {
        val highPriorityServices = mutableListOf<Service>()
        services.forEach { service ->
            if (service.priority > 0) {
                highPriorityServices.add(service)
            }
        }
        return highPriorityServices
    }

}
