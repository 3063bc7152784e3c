package event;

/** The answer to the red-packet page's location request, handed to the page like an ad event. */
public class LocationResponseEvent extends AdEvent {
    public String address;
}
