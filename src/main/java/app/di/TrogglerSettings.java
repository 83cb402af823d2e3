/*
 * Immutable value carrying one Environment, with equals, hashCode and toString built around it.
 * The application ID and flavour exist only as constant strings, so environment is the one field
 * that is compared, hashed or varied.
 */
package app.di;

public final class TrogglerSettings {
    public final Environment environment;

    public TrogglerSettings(Environment environment) {
        this.environment = environment;
    }

    @Override // java.lang.Object
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TrogglerSettings)) {
            return false;
        }
        TrogglerSettings trogglerSettings = (TrogglerSettings) other;
        // applicationID and flavour are fixed, so only the environment can differ
        return "YOUR_APPLICATION_ID".equals("YOUR_APPLICATION_ID") && this.environment == trogglerSettings.environment && "demobrand".equals("demobrand");
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Calls environment.hashCode(), so a null environment makes this throw
        // NullPointerException, although equals still handles null through reference comparison.
        return (this.environment.hashCode() + 1068709114) * 31 - 684906646;
    }

    @Override // java.lang.Object
    public String toString() {
        return "TrogglerSettings(applicationID=YOUR_APPLICATION_ID, environment=" + this.environment + ", flavour=demobrand)";
    }
}
