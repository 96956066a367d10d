/*
 * Holds the settings as static Forge Properties that the event and tick handlers read with
 * getInt() at each use. init loads them once, and a registered instance re-reads them on a
 * config-changed event for this mod.
 */
package pelvinia.shuckyblocks.Config;

import cpw.mods.fml.client.event.ConfigChangedEvent;
import cpw.mods.fml.common.eventhandler.SubscribeEvent;

import java.io.File;

import net.minecraftforge.common.config.Configuration;
import net.minecraftforge.common.config.Property;

public class ConfigurationHandler {

    public static Configuration configuration;
    
    public static Property difficultySetting;
    public static Property blockDistance;
    public static Property cageDistance;
    public static Property cageTimer;
    
    /**
     * Only the first call loads; later calls keep the existing configuration.
     */
    public static void init(File configFile) {

        //*** Create the configuration object from a fixed configuration file path ***\\
        if (configuration == null) {
            configuration = new Configuration( new File("Config/Modder/ShuckyBlocks.cfg"));
            loadConfiguration();
        }

    }

    private static void loadConfiguration() {
    	
    	configuration.setCategoryComment("Options", "Options for Shucky Blocks");
    	
    	// get returns the stored value, or this default when the key is absent.
    	difficultySetting = configuration.get("Options", "Difficulty", 1, "0 = Easy, 1 = Normal, 2 = Hard, 3 = Insane, 4 = Nightmare");

    	blockDistance = configuration.get("Options", "Block Distance", 12, "Distance to check for obsidian");
    	
    	cageDistance = ConfigurationHandler.configuration.get("Options", "Cage Size", 15, "Diameter of the bedrock cage to create around the player (Hard and Nightmare only)");
    	
    	cageTimer = ConfigurationHandler.configuration.get("Options", "Cage Time to Live", 30, "Time in seconds to spawn the bedrock cage (Hard and Nightmare only)");
    	
        // Saves only when a get added or altered something, such as new keys on the first run.
        if (configuration.hasChanged()) {
            configuration.save();
        }

    }
    
    @SubscribeEvent
    public void onConfigurationChangedEvent(ConfigChangedEvent.OnConfigChangedEvent event)
    {
        // Other mods' events are ignored; the id match ignores case.
        if(event.modID.equalsIgnoreCase(ShuckyBlocksReference.MODID))
        {        
            loadConfiguration();
        }
    }

}
