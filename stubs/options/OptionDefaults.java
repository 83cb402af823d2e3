// Stand-in for the sign-in service's request option defaults (the service is not rebuilt).
package options;

public enum OptionDefaults { DEFAULT }
