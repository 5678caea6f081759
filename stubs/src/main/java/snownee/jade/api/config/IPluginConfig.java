// Stand-in for Jade's snownee.jade.api.config.IPluginConfig.
package snownee.jade.api.config;

/**
 * Empty here, unlike Jade's interface, which declares config getters.
 */
public interface IPluginConfig {
}
