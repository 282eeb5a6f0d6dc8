package app.main.core.service.user;

import app.storage.KeyValueStore;

import java.util.UUID;

/**
 * The user id is a UUID made on first use and kept in the store under ID_USER.
 */
public class IdUserService {
    public final KeyValueStore store;

    public IdUserService(KeyValueStore store) {
        this.store = store;
    }

    /**
     * Once stored, the same id is returned on every call. It changes only if the store loses
     * ID_USER.
     */
    public String getId() {
        if (!store.contains("ID_USER")) {
            store.put("ID_USER", UUID.randomUUID().toString());
        }
        return store.get("ID_USER", String.class);
    }
}
