// Stand-in for the game (FML): the loading event after preInit.
package cpw.mods.fml.common.event;

public class FMLInitializationEvent {
}
