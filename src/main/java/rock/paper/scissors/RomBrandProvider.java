/*
 * Maps a fixed integer id to a RomType constant each time getRomType is called.
 */
package rock.paper.scissors;

public final class RomBrandProvider extends RomTypeSource {

   public final int id;

   public RomBrandProvider(int id) {
      this.id = id;
   }

   @Override
   public final RomType getRomType() {
      RomType romType;
      // Ids 0 to 7 select specific constants in declaration order, so 0 gives AmigoOS and 6 gives
      // MIUI.
      switch(this.id) {
      case 0:
         romType = RomType.AmigoOS;
         break;
      case 1:
         romType = RomType.ColorOS;
         break;
      case 2:
         romType = RomType.EMUI;
         break;
      case 3:
         romType = RomType.EUI;
         break;
      case 4:
         romType = RomType.Flyme;
         break;
      case 5:
         romType = RomType.FuntouchOS;
         break;
      case 6:
         romType = RomType.MIUI;
         break;
      case 7:
         romType = RomType.Sense;
         break;
      // Every other id, including 8 or any negative value, gives SmartisanOS.
      default:
         romType = RomType.SmartisanOS;
      }

      return romType;
   }
}
