// Stand-in for the game (FML): the tick events the game posts on FML's bus.
package cpw.mods.fml.common.gameevent;

public class TickEvent {

	/** Each tick is posted twice: at its start and at its end. */
	public enum Phase {
		START, END
	}

	public final Phase phase;

	public TickEvent(Phase phase) {
		this.phase = phase;
	}

	/** Posted on each server tick. */
	public static class ServerTickEvent extends TickEvent {

		public ServerTickEvent(Phase phase) {
			super(phase);
		}

	}

}
