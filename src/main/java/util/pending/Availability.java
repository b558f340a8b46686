package util.pending;

/**
 * Represents the future availability of an object.
 *
 * @param <T> the kind of object that will be available.
 */
public interface Availability<T> {

    /**
     * A callback which will be handed a {@link PendingResult} for the object
     * once it is available.
     *
     * @param <T> the kind of object that should be available in the future.
     */
    interface AvailabilityCallback<T> {
        /**
         * Called once the object is ready; it receives a PendingResult wrapping the object, not
         * the bare object.
         */
        void handle(PendingResult<T> result);
    }


    /**
     * Executes a callback once the requested data is available.
     *
     * @param callback the callback to be executed once the data is available.
     */
    void whenAvailable(AvailabilityCallback<T> callback);

}
