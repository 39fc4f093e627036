/*
 * Service entry whose equality rests on id alone, so two copies with different names still count
 * as equal.
 */
package help.get.gethelp.api.response;

import java.util.Objects;

public class Service {

    public int id;
    public String code;
    public String name;

    public String updatedAt;
    public int priority;
    public boolean active;

    /**
     * Returns just the name, so the service shows as plain text wherever toString is used.
     */
    @Override
    public String toString() {
        return name;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Service service = (Service) o;
        return id == service.id;
    }

    /**
     * Hashes only the id, matching equals, so equal services land in the same hash bucket.
     */
    @Override
    public int hashCode() {
        return Objects.hash(id);
    }
}
