// Stand-in for the CoFH energy API: something that both takes and gives RF.
package cofh.api.energy;

public interface IEnergyHandler extends IEnergyProvider, IEnergyReceiver
{
}
