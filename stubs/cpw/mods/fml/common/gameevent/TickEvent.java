// Stand-in for the game (FML): the tick events the game posts on FML's bus.
package cpw.mods.fml.common.gameevent;

public class TickEvent {

	/** Posted on each server tick. */
	public static class ServerTickEvent extends TickEvent {
	}

}
