/*
 * Constants fed into the @Mod annotation on ShuckyBlocks; the config-changed handler also matches
 * events against MODID.
 */
package pelvinia.shuckyblocks.Config;

public class ShuckyBlocksReference {

    public static final String MODID = "shuckyblocks";
    public static final String VERSION = "1.7.10-1.0[5.1.0]";
    public static final String NAME = "Shucky Blocks";
    public static final String DEPENDS = "required-after:Forge@[10.13.2.1286,)";
    public static final String MCVERSIONS = "[1.7.10,)";
    
}
