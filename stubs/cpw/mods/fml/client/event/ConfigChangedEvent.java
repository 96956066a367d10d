// Stand-in for the game (FML): posted on FML's bus when a mod's settings were changed in the game.
package cpw.mods.fml.client.event;

public class ConfigChangedEvent {

	public static class OnConfigChangedEvent extends ConfigChangedEvent {

		public final String modID;

		public OnConfigChangedEvent(String modID) {
			this.modID = modID;
		}

	}

}
