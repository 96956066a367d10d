// Stand-in for the game (FML): the last loading event.
package cpw.mods.fml.common.event;

public class FMLPostInitializationEvent {
}
