/*
 * Empty marker type for discovery commands; the actor casts each channel item to it.
 */
package unnamed;

interface DiscoveryEvent {
}
